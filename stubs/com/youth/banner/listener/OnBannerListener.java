/*
 * Stand-in for the banner carousel library's click listener (com.youth.banner, not on Maven
 * Central): the one callback that the app's banner view calls when an item is tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
