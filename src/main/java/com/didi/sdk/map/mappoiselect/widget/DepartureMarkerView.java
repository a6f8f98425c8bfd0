package com.didi.sdk.map.mappoiselect.widget;

import android.content.Context;
import android.view.View;

/**
 * The departure pin; tells its listener when its drop animation has ended.
 */
public class DepartureMarkerView extends View {

    public interface AnimationListener {
        void onAnimationEnd();
    }

    private AnimationListener animationListener;

    public DepartureMarkerView(Context context) {
        super(context);
    }

    public void setAnimationListener(AnimationListener listener) {
        animationListener = listener;
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd();
        }
    }
}
