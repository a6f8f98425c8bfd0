package com.didi.sdk.business.api.dmc;

/**
 * A listener of DMC messages whose body is parsed into T; T is read from the listener's own type.
 */
public interface DmcListener<T> {
}
