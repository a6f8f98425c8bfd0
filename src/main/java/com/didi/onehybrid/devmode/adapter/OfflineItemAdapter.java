/*
 * Lists offline items as rows built by OfflineItemView, writing each item's size and name as
 * labelled text and reusing recycled rows through a holder kept in the view tag.
 */
package com.didi.onehybrid.devmode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.didi.onehybrid.R;
import com.didi.onehybrid.devmode.view.OfflineItemView;

import java.util.ArrayList;

public class OfflineItemAdapter extends BaseItemAdapter<OfflineItemAdapter.OfflineItem> {

  class ViewHolder {
    OfflineItemView itemView;
  }

  /**
   * Size and name are kept as ready-made strings; the adapter only adds a localized label in front
   * of them.
   */
  public static class OfflineItem {
    public String size;
    public String name;
  }

  public OfflineItemAdapter(Context context, ArrayList<OfflineItem> items) {
    super(context);
    this.items = items;
  }


  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      OfflineItemView itemView = new OfflineItemView(context);
      convertView = itemView.createView();
      convertView.setTag(holder);
      holder.itemView = itemView;
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // The text is the label, then " :  ", then the value; for example, a size of "12KB" shows as
    // the offline_size string followed by " :  12KB".
    holder.itemView.setSizeText(context.getString(R.string.offline_size) + " :  " + items.get(position).size);
    holder.itemView.setNameText(context.getString(R.string.offline_name)  + " :  " + items.get(position).name);
    return convertView;
  }

}
