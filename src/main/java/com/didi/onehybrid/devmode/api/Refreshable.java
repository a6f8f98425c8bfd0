package com.didi.onehybrid.devmode.api;

/**
 * Interface of a refreshable container.
 */
public interface Refreshable {
    /**
     * Refresh this container.
     */
    void refresh();
}
