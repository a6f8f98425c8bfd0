package com.didi.onehybrid.devmode.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * A list adapter over the items its subclass sets.
 */
public abstract class BaseItemAdapter<T> extends BaseAdapter {

    protected Context context;
    protected ArrayList<T> items = new ArrayList<>();

    public BaseItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A subclass may set items to null; the list then shows as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // A position outside 0..getCount()-1 throws IndexOutOfBoundsException.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when items move.
        return position;
    }
}
