package com.didi.sdk.business.view

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.dmc.DmcListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.core.dispatch.util.DispatchDialogUtils
import com.didi.sdk.business.core.modesettings.dest.dialog.InterceptDialogWithCheckBox
import com.didi.sdk.business.view.customview.InterceptCustomView
import com.didi.sdk.business.view.customview.MaxHeightNestedScrollView
import com.didi.sdk.business.view.customview.view.InterceptEndOffCustomView
import com.google.gson.Gson
import com.peltelin.driver.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The business dialogs opened on the launcher: dispatch hook and envelope, the centered notice,
 * the intercept dialog with its custom anti-hijack content; the max-height scroll view. A bottom dialog and
 * the envelope still show after the page is re-created.
 */
@RunWith(RobolectricTestRunner::class)
class BusinessDialogsTest {

    class DispatchListener : DmcListener<DispatchDmcData.Data>

    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity: FragmentActivity get() = controller.get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dispatchMsg(json: String) = DmcMsg(JSONObject(json), DispatchListener())

    private fun shown(): List<DialogFragment> = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    @Test
    fun aDispatchHookOpensTheBottomDialogWithTheDefaultButtonThatClosesIt() {
        val hook = """{"dialog_info":{"title":"Account limited","content":"Orders paused"}}"""
        val info = DispatchDialogUtils.getDmcHookInfo(dispatchMsg(JSONObject().put("hook_info", hook).toString()))

        DispatchDialogUtils.showCommonDialog(activity, info)
        idle()
        controller.recreate()
        idle()

        val root = shown().single().requireView()
        assertEquals("Account limited", root.findViewById<TextView>(R.id.title)!!.text.toString())
        val group = root.findViewById<LinearLayout>(R.id.ll_buttons)!!
        val button = group.getChildAt(0) as TextView
        assertEquals("I know", button.text.toString())
        button.performClick()
        idle()
        assertTrue(shown().isEmpty())
    }

    @Test
    fun aHookWithoutTitleOrWithBadJsonShowsNothing() {
        assertNull(DispatchDialogUtils.getDmcHookInfo(dispatchMsg("""{"hook_info":"{not json"}""")))

        DispatchDialogUtils.showCommonDialog(activity, DialogInfo().apply { content = "no title" })
        idle()
        assertTrue(shown().isEmpty())
    }

    @Test
    fun theEnvelopeShowsItsTitleUnlessItHasNone() {
        val pop = Gson().fromJson("""{"title":"Bonus","content":"5 more orders"}""", DispatchDmcData.PopInfo::class.java)
        DispatchDialogUtils.showEnvelopeDialog(activity.supportFragmentManager, activity, DispatchDmcData.PopInfo())
        DispatchDialogUtils.showEnvelopeDialog(activity.supportFragmentManager, activity, pop)
        idle()
        controller.recreate()
        idle()

        val envelope = activity.supportFragmentManager.findFragmentByTag("envelope")!!
        assertEquals("Bonus", envelope.requireView().findViewById<TextView>(com.didi.sdk.business.core.dispatch.R.id.envelope_title)!!.text.toString())
        assertEquals(1, activity.supportFragmentManager.fragments.count { it.tag == "envelope" })
    }

    @Test
    fun theCenteredNoticeHandsThePressedButtonsActionToTheListener() {
        val actions = mutableListOf<Int>()
        val info = DialogInfo.Builder().setTitle("Notice").setContent("Text")
            .addButton(DialogInfo.DialogButtonInfo.Builder().setText("Later").setActionType(2).build())
            .addButton(DialogInfo.DialogButtonInfo.Builder().setText("Go").setHighlight(true).setActionType(1).build())
            .build().apply { style = DialogInfo.STYLE_CENTER }

        DialogServiceManager.getInstance().showDialog(activity, info) { action, _, _ -> actions += action }
        idle()
        val root = shown().single().requireView()
        root.findViewById<TextView>(R.id.second_button)!!.performClick()
        idle()

        assertEquals(listOf(1), actions)
        assertTrue(shown().isEmpty())
    }

    @Test
    fun theInterceptDialogHidesItsMessageAndShowsTheAntiHijackContent() {
        val custom = """{"title":"Order blocked","content":"Too far","button":"Details"}"""
        val info = DialogInfo.Builder().setTitle("Intercept").setContent("hidden")
            .addButton(DialogInfo.DialogButtonInfo.Builder().setText("OK").build()).build()
            .apply { customView = Gson().fromJson("""{"view_type":1,"custom_view_data":$custom}""", DialogInfo.CustomView::class.java) }
        val inited = mutableListOf<InterceptDialogWithCheckBox>()
        val dialog = InterceptDialogWithCheckBox(info).apply {
            setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
                override fun onViewInit(dialog: InterceptDialogWithCheckBox) {
                    inited += dialog
                }
            })
        }

        dialog.show(activity.supportFragmentManager, "intercept")
        idle()

        assertEquals(listOf(dialog), inited)
        assertEquals(View.GONE, dialog.getMsgTextView()!!.visibility)
        assertEquals(0, (dialog.getButtonGroup()!!.layoutParams as LinearLayout.LayoutParams).topMargin)
        val customView = dialog.requireView().findViewById<InterceptCustomView>(R.id.custom_view)!!
        val endOff = customView.findViewById<LinearLayout>(R.id.mLl_custom)!!.getChildAt(0) as InterceptEndOffCustomView
        assertEquals("Order blocked", endOff.findViewById<TextView>(R.id.end_off_title)!!.text.toString())

        // A custom view of an unknown type adds nothing.
        customView.setData(Gson().fromJson("""{"view_type":9,"custom_view_data":{"title":"x"}}""", DialogInfo.CustomView::class.java))
        assertEquals(1, customView.findViewById<LinearLayout>(R.id.mLl_custom)!!.childCount)
    }

    @Test
    fun theScrollViewIsCappedAtItsXmlMaxHeightOnlyWhenOfferedMore() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxHeight, "300px").build()
        val view = MaxHeightNestedScrollView(activity, attrs).apply { addView(View(activity).apply { minimumHeight = 1000 }) }
        fun measure(offered: Int): Int {
            view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(offered, View.MeasureSpec.AT_MOST))
            return view.measuredHeight
        }

        assertEquals(300, measure(800))
        assertEquals(200, measure(200))
        view.setMaxHeight(0)
        assertEquals(800, measure(800))
    }
}
