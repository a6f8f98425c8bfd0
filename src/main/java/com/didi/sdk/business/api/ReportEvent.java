package com.didi.sdk.business.api;

import android.app.Application;

/**
 * What starts the security report: the application and whether it runs in commercial mode.
 */
public class ReportEvent {

    private final Application application;
    private final boolean commercial;

    /**
     * Both values are set once here and only read afterwards.
     */
    public ReportEvent(Application application, boolean commercial) {
        this.application = application;
        this.commercial = commercial;
    }

    public Application getApplication() {
        return application;
    }

    public boolean isCommercial() {
        return commercial;
    }
}
