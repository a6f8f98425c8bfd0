package com.didi.sdk.business.api;

/**
 * The back end's clock as the app knows it; its time service gives the current time in seconds.
 */
public final class ServerTimeHelper {

    private static final ServerTimeHelper INSTANCE = new ServerTimeHelper();

    private final TimeService timeService = new TimeService();

    private ServerTimeHelper() {
    }

    public static ServerTimeHelper getInstance() {
        return INSTANCE;
    }

    public TimeService getTimeService() {
        return timeService;
    }

    public static final class TimeService {
        public long getCurrentSeconds() {
            return System.currentTimeMillis() / 1000L;
        }
    }
}
