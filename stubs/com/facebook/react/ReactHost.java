/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here. The new-architecture host type, named only.
 */
package com.facebook.react;

public interface ReactHost {
}
