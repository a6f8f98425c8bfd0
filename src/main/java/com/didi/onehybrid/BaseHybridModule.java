package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

/**
 * A native module that the pages of a hybrid container call by its {@link com.didi.onehybrid.jsbridge.JsInterface} names.
 */
public class BaseHybridModule {

    /**
     * The container whose pages call this module; subclasses reach its activity through it.
     */
    protected HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer hybridContainer) {
        mHybridContainer = hybridContainer;
    }
}
