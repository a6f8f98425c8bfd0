package com.didi.sdk.business.view.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Collections
import java.util.WeakHashMap

/**
 * A grab button that takes one tap: after it, every grab button stays disabled until the list
 * that shows them has its answer and resets them.
 */
class SecurityGrabButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        buttons.add(this)
    }

    override fun performClick(): Boolean {
        if (!isEnabled) return false
        // Every live grab button is disabled, this one too, before the click runs, so a second tap
        // is ignored until resetState.
        buttons.forEach { it.isEnabled = false }
        return super.performClick()
    }

    companion object {
        /**
         * Weak keys let buttons that left the screen be collected instead of being held by this
         * set.
         */
        private val buttons: MutableSet<SecurityGrabButton> = Collections.newSetFromMap(WeakHashMap())

        @JvmStatic
        fun resetState() {
            buttons.forEach { it.isEnabled = true }
        }
    }
}
