package com.didichuxing.tracklib;

/**
 * The geo-fence the driver is in, as text sent with the tracks.
 */
public interface FenceContext {
    /**
     * The host's text, sent with the tracks as returned.
     */
    String getInfo();
}
