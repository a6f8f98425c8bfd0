package com.didi.sdk.business.api.hundredninetyfiveeqkplc;

/**
 * The client's message that ClientInfo hands on.
 */
public class ClientMessage {
}
