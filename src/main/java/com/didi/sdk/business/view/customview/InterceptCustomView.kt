/*
 * Turns a dialog's custom-view description into a child view inside a container inflated from a
 * fixed layout. setData hands the view type and data to CustomModelFactory.parse. Only an
 * InterceptCustomModel result produces a child, which is an InterceptEndOffCustomView bound to
 * that model. Button clicks in that child are forwarded to the listener stored by
 * setOnInterceptCustomActionListener. The listener is read at click time, so it may be set before
 * or after setData.
 */
package com.didi.sdk.business.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.model.CustomModelFactory
import com.didi.sdk.business.view.customview.model.InterceptCustomModel
import com.didi.sdk.business.view.customview.view.InterceptEndOffCustomView

class InterceptCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var customLayout: LinearLayout
    private var interceptActionListener: OnInterceptCustomActionListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_intercept_custom_view, this, true)
        // The !! throws during construction if the inflated layout has no view with this id.
        customLayout = findViewById<LinearLayout>(R.id.mLl_custom)!!
    }

    fun setData(data: DialogServiceProvider.DialogInfo.CustomView?) {
        // Null data leaves the container unchanged.
        if (data == null) {
            return
        }
        // A null parse result or any other model type adds nothing; each matching call appends one
        // more child and never removes earlier ones.
        CustomModelFactory.parse(data.viewType, data.customViewData)?.let {
            when (it) {
                is InterceptCustomModel -> {
                    val endOffCustomView = InterceptEndOffCustomView(context)
                    // The child fills the container's width and wraps its own height.
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    endOffCustomView.run {
                        bindData(it)
                        setOnInterceptCustomActionListener(object : InterceptEndOffCustomView.OnInterceptCustomActionListener {
                            override fun onButtonClick() {
                                // With no listener set, the click is dropped.
                                interceptActionListener?.onButtonClick()
                            }
                        })
                    }
                    customLayout.addView(endOffCustomView, params)
                }
            }
        }
    }

    fun setOnInterceptCustomActionListener(actionListener: OnInterceptCustomActionListener) {
        this.interceptActionListener = actionListener
    }

    interface OnInterceptCustomActionListener {
        fun onButtonClick()
    }
}
