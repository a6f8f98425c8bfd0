/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here. The new-architecture surface type, named only.
 */
package com.facebook.react.interfaces.fabric;

public interface ReactSurface {
}
