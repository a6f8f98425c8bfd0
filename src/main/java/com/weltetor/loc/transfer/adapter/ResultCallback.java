/*
 * Callback that receives an int result code and a string-to-string map of results.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

public interface ResultCallback {
    void onResult(int resultCode, Map<String, String> result);
}
