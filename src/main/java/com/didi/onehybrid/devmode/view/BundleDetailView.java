package com.didi.onehybrid.devmode.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of an offline bundle's details: name, build type, version, size and URL, one line each.
 */
public class BundleDetailView {

    private final Context context;
    private TextView name;
    private TextView buildType;
    private TextView version;
    private TextView size;
    private TextView url;

    public BundleDetailView(Context context) {
        this.context = context;
    }

    /**
     * This must run before any setter, since the fields stay null until here. Each call builds a
     * new layout, and the setters then change only the newest one.
     */
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The lines are stacked top to bottom in this order: name, build type, version, size, URL.
        name = line(layout);
        buildType = line(layout);
        version = line(layout);
        size = line(layout);
        url = line(layout);
        return layout;
    }

    private TextView line(LinearLayout layout) {
        TextView text = new TextView(context);
        layout.addView(text);
        return text;
    }

    public void setName(String value) {
        name.setText(value);
    }

    public void setBuildType(String value) {
        buildType.setText(value);
    }

    public void setVersion(String value) {
        version.setText(value);
    }

    public void setSize(String value) {
        size.setText(value);
    }

    public void setUrl(String value) {
        url.setText(value);
    }
}
