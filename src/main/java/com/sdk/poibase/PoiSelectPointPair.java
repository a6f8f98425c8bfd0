/*
 * Pairs a chosen RpcPoi with its RpcCity, an address type and a source type, and is Serializable
 * so it can be stored with PoiSelectParam. isValid defers to the POI, and clone and copy give a
 * field-by-field duplicate.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.city.RpcCity;

import java.io.Serializable;

public class PoiSelectPointPair implements Serializable, Cloneable {

    private static final long serialVersionUID = -8924097149589702118L;

    /**
     * Goes through copy, which uses Object.clone. Because this class implements Cloneable that
     * call succeeds, and the copy shares rpcPoi and rpcCity with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    public int addressType;

    public RpcPoi rpcPoi;
    public int sourceType;
    public RpcCity rpcCity;

    public PoiSelectPointPair() {

    }

    public PoiSelectPointPair(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    /**
     * False when rpcPoi is null; otherwise the answer is RpcPoi.isValid.
     */
    public boolean isValid() {
        return this.rpcPoi != null && this.rpcPoi.isValid();
    }


    /**
     * 克隆一份自身对象副本
     */
    public PoiSelectPointPair copy() {
        PoiSelectPointPair poiSelectPointPair = null;
        try {
            poiSelectPointPair = (PoiSelectPointPair) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return poiSelectPointPair;
    }


    @Override
    public String toString() {
        return "PoiSelectPointPair{" +
                "addressType=" + addressType +
                ", rpcPoi=" + rpcPoi +
                ", sourceType=" + sourceType +
                ", rpcCity=" + rpcCity +
                '}';
    }
}
