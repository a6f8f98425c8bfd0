package com.didi.onehybrid.devmode.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of an offline resource: its size and name lines.
 */
public class OfflineItemView {

    private final Context context;
    private TextView sizeText;
    private TextView nameText;

    public OfflineItemView(Context context) {
        this.context = context;
    }

    /**
     * Call this before the setters, which write to the views made here. Each call replaces them,
     * so earlier layouts stop updating.
     */
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        sizeText = new TextView(context);
        nameText = new TextView(context);
        // The size line sits above the name line.
        layout.addView(sizeText);
        layout.addView(nameText);
        return layout;
    }

    public void setSizeText(String text) {
        sizeText.setText(text);
    }

    public void setNameText(String text) {
        nameText.setText(text);
    }
}
