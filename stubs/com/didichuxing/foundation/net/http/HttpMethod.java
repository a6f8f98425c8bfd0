/*
 * Stand-in for the maker's RPC foundation SDK: the HTTP methods of a request.
 */
package com.didichuxing.foundation.net.http;

public enum HttpMethod {
    GET, POST, PUT, DELETE, HEAD
}
