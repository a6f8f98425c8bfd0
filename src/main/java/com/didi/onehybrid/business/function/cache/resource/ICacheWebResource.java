package com.didi.onehybrid.business.function.cache.resource;

/** A resource the cache chain serves. */
public interface ICacheWebResource {
}
