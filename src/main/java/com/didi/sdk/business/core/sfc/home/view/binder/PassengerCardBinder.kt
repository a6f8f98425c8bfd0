package com.didi.sdk.business.core.sfc.home.view.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.model.CheatModel
import com.didi.sdk.business.core.sfc.home.model.PassengerCard
import com.didi.sdk.business.core.sfc.home.model.uimodel.UiModel
import com.didi.sdk.business.view.button.SecurityGrabButton
import me.drakeet.multitype.ItemViewBinder

/**
 * A passenger's order: its route, and a grab button that sends how it was tapped; a tap on the
 * row opens the order's detail.
 */
class PassengerCardBinder(
    private val onSubmitClick: (PassengerCard?, CheatModel) -> Unit,
    private val onDetailClick: (PassengerCard?) -> Unit
) : ItemViewBinder<UiModel.PassengerCardItem, PassengerCardBinder.ViewHolder>() {

    /**
     * Holds the time and position of the latest press on this row's grab button. It is zero time
     * at 0,0 until the first press.
     */
    class ViewHolder(val root: LinearLayout, val route: TextView, val grab: SecurityGrabButton) : RecyclerView.ViewHolder(root) {
        var lastTouch = CheatModel(0, 0f, 0f)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val context = parent.context
        val route = TextView(context)
        val grab = SecurityGrabButton(context).apply { setText(R.string.hh_sfc_grab_order) }
        val root = LinearLayout(context).apply {
            setPadding(0, 24, 0, 24)
            addView(route, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(grab)
        }
        // The touch listener returns false, so the button still gets the event and its click still
        // fires. It only records the press on ACTION_DOWN.
        return ViewHolder(root, route, grab).also { holder ->
            grab.setOnTouchListener { _, e ->
                if (e.action == MotionEvent.ACTION_DOWN) holder.lastTouch = CheatModel(System.currentTimeMillis(), e.x, e.y)
                false
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UiModel.PassengerCardItem) {
        val info = item.card.info
        // A missing info or name shows as an empty side, e.g. " → B".
        holder.route.text = "${info?.fromName ?: ""} → ${info?.toName ?: ""}"
        // Listeners are set again on every bind, so a recycled holder calls back with the card now
        // bound to it.
        holder.grab.setOnClickListener { onSubmitClick(item.card, holder.lastTouch) }
        holder.root.setOnClickListener { onDetailClick(item.card) }
    }
}
