/*
 * Holds no members, and its private constructor blocks instantiation.
 */
package com.didi.sdk.foundation.storage.api;

public final class StorageApi {

    private StorageApi() {}
}
