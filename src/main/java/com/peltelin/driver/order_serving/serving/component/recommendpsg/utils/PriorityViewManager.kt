/*
 * Stores views by integer priority so that showing one hides the view shown before it, with
 * currentPriority holding the key last shown. Callers register views with addView, switch between
 * them with showView, and can use isHighPriorityShow to ask whether a lower-numbered view is
 * already visible. hideView hides one view and posts a HideViewEvent on the default EventBus.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.utils

import android.view.View
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.HideViewEvent
import org.greenrobot.eventbus.EventBus

class PriorityViewManager {

    companion object {


        const val PRIORITY_ARRIVE_STOP_OVER_POINT = 1

        const val PRIORITY_DRIVER_RECOMMEND_PASSENGER_CARD = 2

        //司乘首页卡片，司机主动推荐乘客卡片消息通知提示语优先级
        const val PRIORITY_DRIVER_RECOMMEND_PASSENGER_HINT = 3

        const val PRIORITY_DRUNK_REPORT = 4

        const val PRIORITY_DRUNK_WAKE = 5

        const val PRIORITY_SCENE_CARD = 6

        const val PRIORITY_SERIAL_CARD_HINT = 7

        const val PRIORITY_VOICE_ASSISTANT = 8
    }

    /**
     * Holds one view per key; adding under a key already in use replaces the stored view without
     * hiding it.
     */
    private val viewMap: MutableMap<Int, View?> = HashMap<Int, View?>()

    private var currentPriority = Int.MAX_VALUE

    fun addView(view: View?, priority: Int) {
        if (view != null) {
            viewMap.put(priority, view)
        }
    }

    fun removeView(priority: Int) {
        if (viewMap.containsKey(priority)) {
            viewMap.remove(priority)
        }
    }

    /**
     * No priorities are compared here. Example: current is 2, so showView(5) hides view 2, shows
     * view 5 and sets current to 5. An unregistered key changes nothing.
     */
    fun showView(priority: Int) {
        if (viewMap.containsKey(priority)) {
            val oldView = viewMap.get(currentPriority)
            oldView?.visibility = View.GONE

            val newView = viewMap.get(priority)
            newView?.visibility = View.VISIBLE

            currentPriority = priority


        }
    }

    fun hideAllViews() {
        for (view in viewMap.values) {
            if (view == null) {
                continue
            }
            view.visibility = View.GONE
        }
        currentPriority = Int.MIN_VALUE
    }

    fun clear() {
        hideAllViews()
        viewMap.clear()
    }

    // A smaller number means a higher priority
    fun isHighPriorityShow(priority: Int): Boolean {
        // Example: views at 1 (visible) and 3. isHighPriorityShow(2) is true, and
        // isHighPriorityShow(1) is false.
        val highPriorityList = viewMap
            .filter { it.key < priority }
            .filter { it.value?.visibility == View.VISIBLE }
        return highPriorityList.isNotEmpty()
    }

    fun isCardShow(priority: Int): Boolean {
        val card = viewMap.get(priority)
        return card?.visibility == View.VISIBLE
    }

    fun hideView(priority: Int) {
        val view = viewMap.get(priority)
        if (view != null) {
            if (view.visibility == View.VISIBLE) {
                view.visibility = View.GONE
            }
        }
        // The event is posted even when no view is stored or the view was already hidden;
        // currentPriority is not changed.
        EventBus.getDefault().post(HideViewEvent(true, priority))
    }
}
