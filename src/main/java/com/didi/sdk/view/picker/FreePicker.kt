package com.didi.sdk.view.picker

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.peltelin.driver.R

/**
 * A bottom dialog that picks one row of the injected data: a header, the wheel (in the view
 * `time_picker`) and a footer given by the subclass; confirmSelect() hands the picked row on.
 */
open class FreePicker<T> : DialogFragment() {

    protected lateinit var mRootView: View
    protected var mPickerViews: List<NumberPickerView>? = null
    private var headerView: View? = null
    private var footerView: View? = null
    private var style = PickerStyle()
    private var dataInject: IPickerDataInject<T>? = null
    private var data: List<T> = emptyList()

    fun setHeaderView(view: View) {
        headerView = view
    }

    fun setFooterView(view: View) {
        footerView = view
    }

    fun setStyle(style: PickerStyle) {
        this.style = style
    }

    fun setDataInjects(inject: IPickerDataInject<T>) {
        dataInject = inject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.KfDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mRootView = inflater.inflate(R.layout.free_picker_layout, container, false)
        val root = mRootView as LinearLayout
        // A view can have only one parent, so the header is detached from any earlier root before
        // it goes on top of the wheel.
        headerView?.let { (it.parent as? ViewGroup)?.removeView(it); root.addView(it, 0) }
        // Appended last, so the footer sits below the wheel.
        footerView?.let { (it.parent as? ViewGroup)?.removeView(it); root.addView(it) }
        root.setPadding(style.paddingHorizontal, 0, style.paddingHorizontal, 0)
        // 0 means no style background, and the layout keeps its own.
        if (style.backgroundRes != 0) {
            // mutate() gives this dialog its own drawable state, so the radii set next do not
            // change other users of the same resource.
            val background = ContextCompat.getDrawable(root.context, style.backgroundRes)?.mutate()
            (background as? GradientDrawable)?.cornerRadii = FloatArray(8) { if (it < 4) style.cornerRadius.toFloat() else 0f }
            root.background = background
        }
        initView()
        return mRootView
    }

    /** Makes the wheel of the data. */
    open fun initView() {
        // With no injection the wheel is built with no rows.
        data = dataInject?.getData(null).orEmpty()
        val wheel = NumberPickerView(mRootView.context).apply { setRows(data.map { it.toString() }) }
        // Throws if the layout has no time_picker view.
        mRootView.findViewById<ViewGroup>(R.id.time_picker)!!.addView(wheel,
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        mPickerViews = listOf(wheel)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Full width and bottom gravity make the dialog a bottom sheet.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * One index per wheel, in wheel order; empty before the view is created.
     */
    fun getSelectedIndexes(): IntArray = mPickerViews.orEmpty().map { it.getPickedIndex() }.toIntArray()

    fun confirmSelect() {
        val indexes = getSelectedIndexes()
        // Indexes point into the data read by the last initView().
        onSelectConfirm(indexes.map { data[it] }, indexes)
    }

    open fun onSelectConfirm(columnData: List<T>?, columnIndex: IntArray?) {
    }
}
