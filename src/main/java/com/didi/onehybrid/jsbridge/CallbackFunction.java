package com.didi.onehybrid.jsbridge;

/**
 * The JS callback a page passes with a call.
 */
public interface CallbackFunction {
}
