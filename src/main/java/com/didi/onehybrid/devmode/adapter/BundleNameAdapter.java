/*
 * Shows a list of strings as rows of the offline bundle item layout, one name per row, reusing
 * recycled rows through a holder kept in the view tag.
 */
package com.didi.onehybrid.devmode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.onehybrid.R;

import java.util.ArrayList;

public class BundleNameAdapter extends BaseItemAdapter<String> {
  class ViewHolder {
    TextView nameView;
  }

  public BundleNameAdapter(Context context, ArrayList<String> items) {
    super(context);
    this.items = items;
  }
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      // Inflated with a null parent, so the layout's root layout params are not applied; the
      // TextView lookup happens only here and is cached in the holder.
      convertView = LayoutInflater.from(context).inflate(R.layout.offline_bundle_item_layout, null);
      convertView.setTag(holder);
      holder.nameView = (TextView) convertView.findViewById(R.id.tv_bundle_name);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    holder.nameView.setText(items.get(position).toString());
    return convertView;
  }
}
