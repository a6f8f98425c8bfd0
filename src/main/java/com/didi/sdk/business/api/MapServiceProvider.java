package com.didi.sdk.business.api;

/**
 * The map service of the business parts: its place and navigation types.
 */
public interface MapServiceProvider {

    /** A place on the map. */
    interface Poi {
    }

    /** The navigation to a place. */
    interface NavInfo {
    }
}
