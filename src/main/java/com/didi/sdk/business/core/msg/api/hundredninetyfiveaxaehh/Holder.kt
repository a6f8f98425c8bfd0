package com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A card of the message list: the view holder that a card factory makes for one view type.
 */
abstract class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
