package com.didichuxing.tracklib;

import java.util.Map;

/**
 * The tracker gateway's environment: its URL and the headers it needs.
 */
public interface IEnvContext {
    String getUrlKop();

    /**
     * Headers for requests sent to getUrlKop().
     */
    Map<String, String> getKopHeaders();
}
