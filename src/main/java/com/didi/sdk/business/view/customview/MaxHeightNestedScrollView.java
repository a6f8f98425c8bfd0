/*
 * A NestedScrollView whose height is capped at maxHeight pixels, read from the maxHeight style
 * attribute or set at runtime. A cap of zero or less leaves measuring unchanged.
 */
package com.didi.sdk.business.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.didi.sdk.business.view.R;

public class MaxHeightNestedScrollView extends NestedScrollView {
    /**
     * Pixels; the default of 0 disables the cap.
     */
    private int maxHeight;

    /**
     * Reads no attributes, so there is no cap until setMaxHeight is called.
     */
    public MaxHeightNestedScrollView(Context context) {
        super(context);
    }

    public MaxHeightNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView, 0, 0);
        try {
            maxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightNestedScrollView_maxHeight, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With maxHeight 300 and an offered 500, the spec becomes AT_MOST 300, replacing even an
        // EXACTLY mode. With an offered 200, the spec is kept.
        if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Needed so that onMeasure runs again with the new cap.
        this.requestLayout();
    }
}
