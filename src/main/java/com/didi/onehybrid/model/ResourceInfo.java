package com.didi.onehybrid.model;

/**
 * A fetched web resource.
 */
public class ResourceInfo {
}
