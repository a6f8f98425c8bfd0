package com.didi.sdk.business.core.msg.api.hundredninetyfiveaxaehh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A message card of the message center's list.
 */
abstract class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
