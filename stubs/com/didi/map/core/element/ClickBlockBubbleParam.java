/*
 * Stand-in for the map engine's clicked congestion-bubble parameters (not served by any registry).
 * Only named by the navigation contract.
 */
package com.didi.map.core.element;

public class ClickBlockBubbleParam {
}
