package com.didi.sdk.business.api.hundredninetyfiveeqkplc;

/**
 * A message the host app hands along with its client info; nothing of it is read.
 */
public class ClientMessage {
}
