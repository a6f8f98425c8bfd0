package com.didi.onehybrid.devmode.api;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

/**
 * Interface contains methods for provide runtime info.
 */
public interface RuntimeInfoProvider {

    /**
     * Return the runtime info.
     */
    public FusionRuntimeInfo getRuntimeInfo();

    /**
     * Sets the name reported for this runtime; how it is stored or used depends on the
     * implementation.
     */
    void setRuntimeName(String name);

}
