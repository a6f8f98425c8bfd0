package com.didi.tools.performance.scheme;

import android.content.Context;

import com.didi.sdk.business.api.BusinessLogger;
import com.didi.tools.performance.launch.LaunchRecorder;

/**
 * The monitoring scheme of this start: started by SafetyMode in the main process once the launch
 * mode is known.
 */
public final class SchemeManager {

    /**
     * Created when the class loads; there is only this one.
     */
    private static final SchemeManager INSTANCE = new SchemeManager();

    private SchemeManager() {
    }

    public static SchemeManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Logs the launch facts recorded by the time of this call.
        BusinessLogger.getInstance().log("SchemeManager", "init " + LaunchRecorder.launchInfo);
    }
}
