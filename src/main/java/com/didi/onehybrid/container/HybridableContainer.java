package com.didi.onehybrid.container;

import android.app.Activity;

/**
 * The screen that hosts a hybrid page.
 */
public interface HybridableContainer {
    /**
     * The activity that shows the page; modules reach it through BaseHybridModule.
     */
    Activity getActivity();
}
