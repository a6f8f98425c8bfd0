/*
 * Supplies a map of header names to values, held through HeaderProviderHolder.
 */
package com.kf.universal.base.api.handler;

import java.util.HashMap;

public interface HeaderProvider {
    HashMap<String, String> getHeaders();
}
