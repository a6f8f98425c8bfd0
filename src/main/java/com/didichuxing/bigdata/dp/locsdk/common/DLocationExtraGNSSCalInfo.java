package com.didichuxing.bigdata.dp.locsdk.common;

/**
 * The fusion engine's GNSS calibration result for a location, as the engine reports it.
 */
public class DLocationExtraGNSSCalInfo implements DLocationExtra {

    /**
     * The engine's text kept as is; it is not parsed here.
     */
    public String info;

    public DLocationExtraGNSSCalInfo(String info) {
        this.info = info;
    }

    @Override
    public String toString() {
        return "DLocationExtraGNSSCalInfo{" + info + "}";
    }
}
