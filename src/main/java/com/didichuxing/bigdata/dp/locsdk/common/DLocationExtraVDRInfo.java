package com.didichuxing.bigdata.dp.locsdk.common;

/**
 * The fusion engine's road state for a location: slope status (0 tunnel out, 1 tunnel in) and
 * confidence (0 high, 1 low).
 */
public class DLocationExtraVDRInfo implements DLocationExtra {

    /**
     * -1 until the engine sets it: status unknown.
     */
    public int slopeStatus = -1;
    public int lowConfidenceStatus = -1;
}
