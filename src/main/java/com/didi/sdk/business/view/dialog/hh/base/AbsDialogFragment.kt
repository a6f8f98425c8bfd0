package com.didi.sdk.business.view.dialog.hh.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.customview.InterceptCustomView
import com.didi.sdk.tools.widgets.NetImageView
import com.google.gson.Gson

/**
 * A dialog that shows a DialogInfo: the subclass gives its layout and views, this class fills
 * them (title, message, custom content, buttons), hands a pressed button's action type to the
 * listener and closes the dialog.
 */
abstract class AbsDialogFragment() : DialogFragment() {

    protected lateinit var dialogInfo: DialogServiceProvider.DialogInfo

    constructor(dialogInfo: DialogServiceProvider.DialogInfo) : this() {
        this.dialogInfo = dialogInfo
    }

    var actionListener: DialogServiceProvider.DialogActionListener? = null

    abstract fun getLayoutId(): Int
    abstract fun onCreateViewImpl(contentView: View)
    abstract fun getCustomView(): InterceptCustomView?
    abstract fun getImgHeaderView(): NetImageView?
    abstract fun getCloseBtnLayout(): View?
    abstract fun getCloseBtn(): View?
    abstract fun getButtonLayout(): ViewGroup?
    abstract fun getGradientHeaderView(): View?
    abstract fun getIconView(): ImageView?
    abstract fun getMainIconView(): ImageView?
    abstract fun getTitleView(): TextView?
    abstract fun getMsgView(): TextView?
    abstract fun getWindowWidthLp(): Int
    /** 0 means as high as the content. */
    abstract fun getWindowHeightLp(): Int
    abstract fun getWindowAnimations(): Int
    abstract fun getStyle(): Int
    abstract fun getWindowGravity(): Int
    abstract fun getButtonByIndex(index: Int): TextView?
    abstract fun refreshButtonStyle(button: TextView, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog that the system re-creates takes its info back from the saved state, as JSON (the custom
        // view's data is not Serializable).
        savedInstanceState?.getString(KEY_DIALOG_INFO)?.let { dialogInfo = Gson().fromJson(it, DialogServiceProvider.DialogInfo::class.java) }
        setStyle(STYLE_NO_TITLE, getStyle())
        isCancelable = dialogInfo.cancelable
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_DIALOG_INFO, Gson().toJson(dialogInfo))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false).also { onCreateViewImpl(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view, savedInstanceState)
    }

    /** Fills the subclass's views from the dialog info. */
    protected open fun bindViews(view: View, savedInstanceState: Bundle?) {
        showText(getTitleView(), dialogInfo.title)
        showText(getMsgView(), dialogInfo.content)
        getCustomView()?.setData(dialogInfo.customView)
        getCloseBtn()?.setOnClickListener { dismissAllowingStateLoss() }
        val buttons = dialogInfo.button.orEmpty()
        getButtonLayout()?.visibility = if (buttons.isEmpty()) View.GONE else View.VISIBLE
        var index = 0
        while (true) {
            val buttonView = getButtonByIndex(index) ?: break
            val info = buttons.getOrNull(index++)
            buttonView.visibility = if (info == null) View.GONE else View.VISIBLE
            if (info != null) bindButton(buttonView, info)
        }
    }

    protected fun showText(view: TextView?, text: String?): Boolean {
        view?.text = text
        view?.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        return view != null && !text.isNullOrEmpty()
    }

    protected fun bindButton(button: TextView, info: DialogServiceProvider.DialogInfo.DialogButtonInfo) {
        button.text = info.text
        refreshButtonStyle(button, info)
        button.setOnClickListener {
            actionListener?.onAction(info.type, dialogInfo, this)
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            val height = getWindowHeightLp()
            setLayout(getWindowWidthLp(), if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else height)
            setGravity(getWindowGravity())
            setWindowAnimations(getWindowAnimations())
        }
    }

    companion object {
        private const val KEY_DIALOG_INFO = "dialog_info"
    }
}
