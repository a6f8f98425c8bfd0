package com.kf.universal.open.param;

/** The order being paid. */
public class UniversalPayParams {
    /**
     * Public fields with no checks. Unset strings stay null and numbers stay zero.
     */
    public String bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
