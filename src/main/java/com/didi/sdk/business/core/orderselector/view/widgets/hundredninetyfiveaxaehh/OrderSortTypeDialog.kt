/*
 * Shows a cancelable single-column picker dialog for choosing an order sort type, with a titled
 * header and a cancel/confirm footer built in the initializer. Options arrive through refreshData
 * as an injector. An index requested before the dialog is visible is held in mTempSelectIndex and
 * applied once the view exists. Confirm dismisses the dialog and passes the first column's item
 * and index to the listener. Cancel restores the index captured when the view was created.
 */
package com.didi.sdk.business.core.orderselector.view.widgets.hundredninetyfiveaxaehh

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.core.orderselector.R
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.foundation.tools.ResourceUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.view.picker.FreePicker
import com.didi.sdk.view.picker.PickerStyle
import com.didi.sdk.business.view.tools.setButtonBackground

class OrderSortTypeDialog
@JvmOverloads
constructor(
    private var selectedListener: OnSelectedListener? = null
): FreePicker<OrderSelectorSortType>(), View.OnClickListener {

    private val mCancelBtn: KfTextView
    private val mConfirmBtn: KfTextView
    // mInitSelectIndex is the index at view creation; cancel copies it into mTempSelectIndex so
    // the next showing starts from it.
    private var mInitSelectIndex: Int? = null
    private var mTempSelectIndex: Int? = null

    init {
        // header
        val headerTitleView = ResourceUtil.inflate(R.layout.hh_orderselector_layout_order_sort_type_dialog_header)
        headerTitleView.findViewById<KfTextView>(R.id.titleView)!!
            .text = ResourceUtil.getString(R.string.hh_orderselector_pls_select_order_rank_type)
        setHeaderView(headerTitleView)

        // footer
        val footerBtnActionLayout = ResourceUtil.inflate(R.layout.hh_orderselector_layout_reserve_picker_dialog_bottom)
        mCancelBtn = footerBtnActionLayout.findViewById(R.id.cancelBtn)!!
        mCancelBtn.setOnClickListener(this)
        mCancelBtn.setButtonBackground(R.drawable.hh_shape_bg_btn_normal, false, 3)

        mConfirmBtn = footerBtnActionLayout.findViewById<KfTextView>(R.id.confirmBtn)!!.apply {
            text = resources?.getString(R.string.confirm)
            setOnClickListener(this@OrderSortTypeDialog)
        }
        mConfirmBtn.setButtonBackground(R.drawable.hh_shape_bg_btn_highlight, false, 3)

        setFooterView(footerBtnActionLayout)

        setCancelable(true)

        // dialog
        setStyle(
            PickerStyle().apply {
                backgroundRes = R.drawable.hh_bg_intercept_dialog
                paddingHorizontal = 0
                cornerRadius = ResourceUtil.getDimen(R.dimen._17_5_dp)
            }
        )
    }

    // Resizes the time_picker container before the base setup runs; if it is missing or not a
    // ViewGroup, nothing changes.
    override fun initView() {
        (mRootView.findViewById<View>(R.id.time_picker) as? ViewGroup)?.let {
            it.layoutParams = it.layoutParams.apply {
                height = ResourceUtil.getDimen(R.dimen._167_5_dp)
            }
        }
        super.initView()
    }

    fun setSelectListener(listener: OnSelectedListener? = null) {
        this.selectedListener = listener
    }

    fun refreshData(data: List<OrderSelectorSortType>) {
        val dataInjector = OrderSortTypeDialogDataInjector(data)
        setDataInjects(dataInjector)
    }

    // While the dialog is hidden or being removed, the index is only stored for onViewCreated. For
    // example, setSelection(2) before show() leaves mTempSelectIndex at 2, and it is then applied
    // after the view is created.
    fun setSelection(selectIndex: Int) {
        if (!isVisible || isRemoving) {
            mTempSelectIndex = selectIndex
            return
        }

        mPickerViews?.forEach { picker ->
            picker.setPickedIndex(selectIndex)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // A pending index takes priority over the picker's current first-column index.
        mInitSelectIndex = mTempSelectIndex ?: getSelectedIndexes()[0]

        mTempSelectIndex.takeIf {
            it != null
        }?.also {
            // Applies the pending index on a later main-thread pass, then clears it so a later
            // onViewCreated does not apply it again.
            view.post {
                setSelection(it)
                mTempSelectIndex = null
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.confirmBtn -> {
                dismiss()
                confirmSelect()
            }

            R.id.cancelBtn -> {
                mTempSelectIndex = mInitSelectIndex
                dismiss()
            }

            else -> {}
        }
    }

    override fun onSelectConfirm(columnData: List<OrderSelectorSortType>?, columnIndex: IntArray?) {
        // Only the first column is used; a null list or array throws here.
        selectedListener?.onSortTypeSelected(columnData!![0], columnIndex!![0])
    }

    // Dismisses only while the dialog is added and not hidden; any exception from the base dismiss
    // is swallowed.
    override fun dismiss() {
        if (isAdded && !isHidden) {
            runCatching { super.dismiss() }
        }
    }

    interface OnSelectedListener {
        /**
         * Callers' return value is ignored.
         */
        fun onSortTypeSelected(item: OrderSelectorSortType, index: Int): Any
    }

    companion object {
        /**
         * Builds the dialog, loads the options and shows it under the tag "orderRankDialog".
         */
        fun show(
            fragmentManager: FragmentManager,
            data: List<OrderSelectorSortType>,
            selectedListener: OnSelectedListener
        ): OrderSortTypeDialog {
            return OrderSortTypeDialog(selectedListener)
                .apply {
                    refreshData(data)
                    show(fragmentManager, "orderRankDialog")
                }
        }

    }

}
