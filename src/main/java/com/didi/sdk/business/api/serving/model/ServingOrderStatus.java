package com.didi.sdk.business.api.serving.model;

/**
 * The status of a serving order and its business.
 */
public interface ServingOrderStatus {

    int getStatus();

    int getBusinessId();
}
