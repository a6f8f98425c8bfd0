package com.didi.drn.exception.errorview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.facebook.drn.api.ErrorViewDelegate
import com.peltelin.driver.R

/** A full-page text asking to tap to reload. */
class DefaultErrorViewDelegate : ErrorViewDelegate {
    override fun createContentView(context: Context, onClick: () -> Any): View {
        return TextView(context).apply {
            setText(R.string.drn_error_view_retry)
            gravity = Gravity.CENTER
            // Any tap on the view reloads; whatever onClick returns is dropped.
            setOnClickListener { onClick() }
        }
    }
}
