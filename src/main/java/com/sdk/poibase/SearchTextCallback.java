package com.sdk.poibase;

/**
 * 搜索文本回调
 */
public interface SearchTextCallback {
    /**
     * Receives the text the search runs with.
     */
    void onSearchText(String text);
}
