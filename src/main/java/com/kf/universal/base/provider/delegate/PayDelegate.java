package com.kf.universal.base.provider.delegate;

/** The host's pay hooks. */
public interface PayDelegate {
}
