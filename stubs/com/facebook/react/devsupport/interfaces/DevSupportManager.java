/*
 * Stand-in for React Native (not served by any registry); no JS engine runs here. The developer-support (red box) type, named only.
 */
package com.facebook.react.devsupport.interfaces;

public interface DevSupportManager {
}
