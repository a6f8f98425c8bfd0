package com.didi.onehybrid.api.wrapper;

/**
 * A resource served to a web view in place of the network's.
 */
public interface IWebResourceResponse {
}
