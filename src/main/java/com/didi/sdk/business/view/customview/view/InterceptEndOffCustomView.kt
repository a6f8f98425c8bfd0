package com.didi.sdk.business.view.customview.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.model.InterceptCustomModel

/**
 * The anti-hijack content of an intercept dialog: title, text, tags, the conditions that block
 * orders, and a coloured button.
 */
class InterceptEndOffCustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnInterceptCustomActionListener {
        fun onButtonClick()
    }

    private var listener: OnInterceptCustomActionListener? = null
    private val title: TextView
    private val content: TextView
    private val tags: LinearLayout
    private val conditions: LinearLayout
    private val button: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hh_intercept_end_off_custom_view, this, true)
        // The !! makes a layout without these ids fail when the view is built.
        title = findViewById(R.id.end_off_title)!!
        content = findViewById(R.id.end_off_content)!!
        tags = findViewById(R.id.end_off_tags)!!
        conditions = findViewById(R.id.end_off_conditions)!!
        button = findViewById(R.id.end_off_button)!!
    }

    fun bindData(model: InterceptCustomModel) {
        title.text = model.title
        content.text = model.content
        // Color.parseColor throws IllegalArgumentException on text that is not a colour such as
        // #RRGGBB. Empty text is skipped.
        model.backgroundColor?.takeIf { it.isNotEmpty() }?.let { setBackgroundColor(Color.parseColor(it)) }
        // Cleared first, so binding again does not add the old tags a second time.
        tags.removeAllViews()
        model.smallTagInfo.orEmpty().forEach { tags.addView(TextView(context).apply { text = it.optText() }) }
        conditions.removeAllViews()
        model.conditions.orEmpty().forEach { conditions.addView(TextView(context).apply { text = it.text }) }
        // Null or empty button text hides the button.
        button.visibility = if (model.button.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.text = model.button
        // The same parseColor rule applies here, and a bad colour throws.
        model.buttonColor?.takeIf { it.isNotEmpty() }?.let { button.setBackgroundColor(Color.parseColor(it)) }
        button.setOnClickListener {
            // Tracks only when an event id is given. Missing params are sent as an empty map.
            model.clickEvent?.eventId?.let { id -> OmegaTracker.getInstance().trackEvent(id, model.clickEvent.params ?: emptyMap<String, Any>()) }
            // The listener runs after tracking, even when nothing is tracked.
            listener?.onButtonClick()
        }
    }

    fun setOnInterceptCustomActionListener(listener: OnInterceptCustomActionListener) {
        this.listener = listener
    }
}
