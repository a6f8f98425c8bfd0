package com.didi.sdk.business.core.orderselector

import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh.FragmentOrderListInstantBinding
import com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh.FragmentOrderSelectorEntryBinding
import com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh.LayoutAdvantageListItemBinding
import com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh.LayoutErrorPageForInstantBinding
import com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh.LayoutOrderSortTypeDialogHeaderBinding
import com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh.PickerWheelBinding
import com.didi.sdk.business.core.orderselector.hundredninetyfiveaxaehh.ReservePickerBottomBinding
import com.didi.sdk.business.core.orderselector.model.OrderSelectorSortType
import com.didi.sdk.business.core.orderselector.view.widgets.hundredninetyfiveaxaehh.OrderGrabLoadingDialog
import com.didi.sdk.business.core.orderselector.view.widgets.hundredninetyfiveaxaehh.OrderSortTypeDialog
import com.didi.sdk.tools.widgets.LottieSupportNetImageView
import com.peltelin.driver.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The order selector's grab-order loading dialog, sort-type picker and view bindings, on the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class OrderSelectorTest {

    private val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun theGrabLoadingDialogPlaysItsSegmentsAndKeepsTheLastOneAndCannotBeCancelled() {
        val dialog = OrderGrabLoadingDialog.show(activity.supportFragmentManager, 0)
        looper.idle()
        val tip = dialog.requireView().findViewById<TextView>(R.id.loading_text)!!
        val anim = dialog.requireView().findViewById<LottieSupportNetImageView>(R.id.animView)!!
        assertEquals("Sending your grab request", tip.text.toString())

        looper.idleFor(Duration.ofMillis(1000))
        assertEquals("Matching you with the order", tip.text.toString())
        assertEquals(R.drawable.hh_orderselector_grab_anim_matching, anim.animSource)
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals("Matching you with the order", tip.text.toString())

        assertFalse(dialog.isCancelable)
        // A second show of the same dialog kind is not stacked.
        OrderGrabLoadingDialog.show(activity.supportFragmentManager, 0)
        looper.idle()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is OrderGrabLoadingDialog })
    }

    @Test
    fun theSortTypePickerHandsOnThePickedTypeOnConfirmAndNothingOnCancel() {
        val types = listOf(OrderSelectorSortType(1, "Newest"), OrderSelectorSortType(2, "Nearest"))
        val picked = mutableListOf<Pair<OrderSelectorSortType, Int>>()
        val listener = object : OrderSortTypeDialog.OnSelectedListener {
            override fun onSortTypeSelected(item: OrderSelectorSortType, index: Int): Any = picked.add(item to index)
        }

        val cancelled = OrderSortTypeDialog.show(activity.supportFragmentManager, types, listener)
        looper.idle()
        cancelled.requireView().findViewById<TextView>(R.id.cancelBtn)!!.performClick()
        looper.idle()
        assertTrue(picked.isEmpty())

        val dialog = OrderSortTypeDialog.show(activity.supportFragmentManager, types, listener)
        looper.idle()
        dialog.setSelection(1)
        dialog.requireView().findViewById<TextView>(R.id.confirmBtn)!!.performClick()
        looper.idle()
        assertEquals(listOf(types[1] to 1), picked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun eachBindingFindsTheViewsOfItsLayout() {
        val inflater = LayoutInflater.from(activity)
        assertEquals(R.id.recyclerView, FragmentOrderListInstantBinding.inflate(inflater).recyclerView.id)
        assertEquals(R.id.advantagesView, FragmentOrderSelectorEntryBinding.inflate(inflater).advantagesView.id)
        assertEquals(R.id.title, LayoutAdvantageListItemBinding.inflate(inflater).titleView.id)
        assertEquals(R.id.noticeRetryBtn, LayoutErrorPageForInstantBinding.inflate(inflater).noticeRetryBtn.id)
        assertEquals(R.id.titleView, LayoutOrderSortTypeDialogHeaderBinding.inflate(inflater).titleView.id)
        PickerWheelBinding.inflate(inflater).let { assertSame(it.root, it.picker) }
        assertEquals(R.id.confirmBtn, ReservePickerBottomBinding.inflate(inflater).confirmBtn.id)
    }
}
