package com.didi.sdk.map.common.base.marker.model;

/**
 * Represents the state of a marker.
 */
public interface MarkerState extends Comparable<MarkerState> {

    /**
     * Inactive marker state.
     */
    int STATE_INACTIVE = 0;

    /**
     * Active marker state.
     */
    int STATE_ACTIVE = 1;

    /**
     * Gets the state of the marker.
     *
     * @see #STATE_ACTIVE
     * @see #STATE_INACTIVE
     */
    int getState();

    /**
     * Sets the state of the marker.
     *
     * @param state The state of the marker.
     *
     * @see #STATE_ACTIVE
     * @see #STATE_INACTIVE
     */
    void setState(int state);

    /**
     * Gets the alpha of the marker.
     */
    float getAlpha();

    /**
     * Gets the scale of the marker.
     */
    float getScale();

    /**
     * Gets the score of this marker state.
     */
    double getScore();

    /**
     * Gets the distance of this marker state.
     */
    double getDistance();

    /**
     * Sets the priority of this marker.
     *
     * @param priority the priority for this marker.
     */
    void setPriority(int priority);

    /**
     * Resets this MarkerState.
     */
    void reset();
}
