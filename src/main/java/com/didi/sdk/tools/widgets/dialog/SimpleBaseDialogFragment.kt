/*
 * Configures a dialog fragment's window from a DialogConfig value: dim level, placement,
 * animation, size, cancel rules and back-key handling. Callers build a config through the
 * DialogConfig.build lambda, which fills a Builder and freezes its fields into an immutable
 * config, then pass it to setConfig. The config is only read in onStart, where it is applied to
 * the live Dialog and its Window. A config set before onStart is applied when the dialog starts,
 * and later changes take effect on the next onStart.
 */
package com.didi.sdk.tools.widgets.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND
import com.didi.sdk.tools.widgets.BaseDialogFragment
import com.didi.sdk.tools.widgets.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

open class SimpleBaseDialogFragment : BaseDialogFragment() {

    /**
     * Empty build block, so the Builder defaults apply: dim 0.4, bottom placement, cancelable, not
     * canceled on outside touch, width and height 0.
     */
    private var config: DialogConfig = DialogConfig.build {}

    /**
     * The private constructor means instances come only from Builder.build, normally through the
     * companion build function.
     */
    open class DialogConfig private constructor(
        val dimAmount: Float,
        val isCanceledOnTouchOutside: Boolean,
        val isCancelable: Boolean,
        @DialogConfig.DialogDirection val dialogDirection: Int,
        val width: Int,
        val height: Int,

        val backListener: (() -> Boolean)?
    ) {

        @Target(
            AnnotationTarget.VALUE_PARAMETER,
            AnnotationTarget.FIELD,
            AnnotationTarget.FUNCTION
        )
        /**
         * Source retention checks nothing at run time, so any Int can reach dialogDirection.
         */
        @Retention(AnnotationRetention.SOURCE)
        @MustBeDocumented
        annotation class DialogDirection {
            companion object {
                const val BOTTOM = 1
                const val CENTER = 2
            }
        }

        companion object {
            inline fun build(block: Builder.() -> Unit): DialogConfig {
                val builder = Builder()
                builder.block()
                return builder.build()
            }
        }

        class Builder {
            var dimAmount: Float = 0.4f
            var isCanceledOnTouchOutside: Boolean = false
            var isCancelable: Boolean = true
            /**
             * Only CENTER is tested in onStart, so BOTTOM or any other number (for example 3)
             * gives bottom gravity and the bottom animation.
             */
            var dialogDirection: Int = DialogDirection.BOTTOM
            /**
             * Width and height are copied as-is into the window's layout params, so they are pixel
             * sizes or the platform's MATCH_PARENT and WRAP_CONTENT constants.
             */
            var width: Int = 0
            var height: Int = 0

            var backListener: (() -> Boolean)? = null

            fun build(): DialogConfig {
                return DialogConfig(
                    dimAmount,
                    isCanceledOnTouchOutside,
                    isCancelable,
                    dialogDirection,
                    width,
                    height,
                    backListener
                )
            }
        }
    }

    fun setConfig(config: DialogConfig) {
        this.config = config
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before the dialog is created, so the style is set before the Dialog is
        // built from it.
        setStyle(STYLE_NO_TITLE, R.style.KfDialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog = dialog ?: return
        // The back key is consumed only when the configured listener returns true
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && config.backListener?.invoke() == true
        }
        val window = dialog.window
        if (window != null) {
            val layoutParams = window.attributes
            if (layoutParams != null) {
                layoutParams.dimAmount = config.dimAmount
                // The platform applies dimAmount only while FLAG_DIM_BEHIND is set; other existing
                // flags are kept by the bitwise or.
                layoutParams.flags = layoutParams.flags or FLAG_DIM_BEHIND
                layoutParams.windowAnimations =
                    if (config.dialogDirection == DialogConfig.DialogDirection.CENTER) R.style.HHCommonCenterNoticeDialogAnimStyle
                    else R.style.HHCommonBottomDialogAnimStyle
                layoutParams.gravity =
                    if (config.dialogDirection == DialogConfig.DialogDirection.CENTER) Gravity.CENTER else Gravity.BOTTOM
                layoutParams.width = config.width
                layoutParams.height = config.height
            }
            // Writing the params back through the attributes setter is what pushes the edited
            // values to the window.
            window.attributes = layoutParams
            // A zero-valued ColorDrawable is fully transparent, so only the content view's own
            // background shows.
            window.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside)
        dialog.setCancelable(config.isCancelable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
