package com.didi.onehybrid.model;

/**
 * A fetched web resource: its URL, MIME type and bytes.
 */
public class ResourceInfo {
    public String url;
    public String mimeType;
    public byte[] data;
}
