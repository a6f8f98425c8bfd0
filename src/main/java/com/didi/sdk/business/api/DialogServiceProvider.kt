package com.didi.sdk.business.api

/**
 * What a common dialog shows: a title, a content and buttons, each button reporting its action type
 * when clicked.
 */
interface DialogServiceProvider {

    class DialogInfo private constructor(builder: Builder) {
        val title: String? = builder.title
        val content: String? = builder.content
        val cancelable: Boolean = builder.cancelable
        val buttons: List<DialogButtonInfo> = builder.buttons.toList()

        class Builder {
            internal var title: String? = null
            internal var content: String? = null
            internal var cancelable = true
            internal val buttons = ArrayList<DialogButtonInfo>()

            fun setTitle(title: String?) = apply { this.title = title }
            fun setContent(content: String?) = apply { this.content = content }
            fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
            fun addButton(button: DialogButtonInfo) = apply { buttons += button }
            fun build() = DialogInfo(this)
        }

        class DialogButtonInfo private constructor(builder: Builder) {
            val text: String? = builder.text
            val highlight: Boolean = builder.highlight
            val actionType: Int = builder.actionType

            class Builder {
                internal var text: String? = null
                internal var highlight = false
                internal var actionType = 0

                fun setText(text: String?) = apply { this.text = text }
                fun setHighlight(highlight: Boolean) = apply { this.highlight = highlight }
                fun setActionType(actionType: Int) = apply { this.actionType = actionType }
                fun build() = DialogButtonInfo(this)
            }
        }
    }
}
