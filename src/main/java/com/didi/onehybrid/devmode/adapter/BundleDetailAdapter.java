/*
 * Feeds a list of bundle records into list rows. Each row's view comes from a BundleDetailView,
 * and getView copies the five fields of the row's BundleInfo into that view, reusing recycled rows
 * through a holder kept in the view tag.
 */
package com.didi.onehybrid.devmode.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.didi.onehybrid.devmode.view.BundleDetailView;

import java.util.ArrayList;

public class BundleDetailAdapter extends BaseItemAdapter <BundleDetailAdapter.BundleInfo> {

  /**
   * Plain holder for one bundle's display strings; each field goes straight to the matching setter
   * on the row view.
   */
  public static class BundleInfo {
    public String name;
    public String buildType;
    public String version;
    public String size;
    public String url;
  }

  class ViewHolder {
    BundleDetailView detailView;
  }

  public BundleDetailAdapter(Context context, ArrayList<BundleInfo> items) {
    super(context);
    this.items = items;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      // On first use the holder is stored as the row's tag, so a recycled convertView gets its
      // BundleDetailView back without building a new one.
      holder = new ViewHolder();
      BundleDetailView detailView = new BundleDetailView(context);
      convertView = detailView.createView();
      convertView.setTag(holder);
      holder.detailView = detailView;
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // All five fields are set on every call, reused rows included, so no value from an earlier
    // position stays on screen.
    holder.detailView.setBuildType(items.get(position).buildType);
    holder.detailView.setName(items.get(position).name);
    holder.detailView.setVersion(items.get(position).version);
    holder.detailView.setSize(items.get(position).size);
    holder.detailView.setUrl(items.get(position).url);
    return convertView;
  }
}
