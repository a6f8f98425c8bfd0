package com.didi.sdk.foundation.protobuf;

/**
 * The product line a map or location request is made for.
 */
public enum SourceType {
    /**
     * The only constant, so its ordinal is 0 and values() has one entry.
     */
    SourceTypeHonghu
}
