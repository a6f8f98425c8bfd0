package com.didi.onehybrid.business.function.cache.resource;

/** A resource request as the cache chain sees it. */
public interface ICacheRequest {
}
