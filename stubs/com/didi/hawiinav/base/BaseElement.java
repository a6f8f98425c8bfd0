/*
 * Stand-in for the navigation engine's base of route elements (not served by any registry): the
 * element's kind.
 */
package com.didi.hawiinav.base;

public class BaseElement {
    public int type;
}
