package com.didiglobal.rabbit.stat;

/**
 * Timing of one request sent over the long connection (milliseconds; -1 while unknown).
 */
public class RequestStat {
    /**
     * The duration is endTime minus startTime once both are no longer -1.
     */
    public long startTime = -1;
    public long endTime = -1;
    public boolean viaLongConnection;
}
