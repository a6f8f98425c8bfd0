/*
 * Stand-in for the common map SDK's map padding (not served by any registry): the screen margins,
 * in pixels, that the camera keeps clear.
 */
package com.didi.common.map.model;

public final class Padding {

    public final int top;
    public final int left;
    public final int right;
    public final int bottom;

    public Padding(int top, int left, int right, int bottom) {
        this.top = top;
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }
}
