package com.didi.onehybrid.api.core;

import android.app.Activity;

/**
 * A web view of the hybrid container, whichever engine draws it.
 */
public interface IWebView {
    /**
     * The activity that hosts this view, whichever engine draws it.
     */
    Activity getActivity();
}
