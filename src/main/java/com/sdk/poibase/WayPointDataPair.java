/*
 * Describes one waypoint: its RpcPoi and RpcCity, an address type, whether it has been passed,
 * whether it may be edited, and a source tag.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class WayPointDataPair implements Serializable {
    private static final long serialVersionUID = 44383079964702234L;

    public int addressType;

    public RpcPoi rpcPoi;

    public static String SUG = "sug", REC = "rec";

    public boolean isHasPass = false;

    public boolean isEnableEdit = true;
    /**
     * Expected to hold SUG or REC, and starts empty until set.
     */
    public String sourceType = ""; //sug ,rec

    public RpcCity rpcCity;

    public WayPointDataPair() {

    }

    /**
     * Leaves isEnableEdit true, sourceType empty and rpcCity null.
     */
    public WayPointDataPair(int addressType, boolean isHasPass, RpcPoi rpcPoi) {
        this.addressType = addressType;
        this.isHasPass = isHasPass;
        this.rpcPoi = rpcPoi;
    }

    /**
     * Prints only addressType and rpcPoi; isHasPass, isEnableEdit, sourceType and rpcCity are left
     * out.
     */
    @Override
    public String toString() {
        return "WayPointDataPair{" +
                "addressType=" + addressType +
                ", mRpcPoi=" + (rpcPoi == null ? "null" : rpcPoi) +
                '}';
    }
}
