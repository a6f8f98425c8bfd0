package com.didi.sdk.business.api;

/**
 * The time that timed business states (such as the order boom windows) are measured against.
 */
public final class ServerTimeManager {

    private static final ServerTimeManager INSTANCE = new ServerTimeManager();

    /** A clock in seconds. */
    public interface TimeSource {
        long currentTimeSeconds();
    }

    /**
     * Whole seconds of the device clock; the fraction is dropped: 12345678 ms gives 12345 s.
     */
    private final TimeSource timeSource = () -> System.currentTimeMillis() / 1000;

    private ServerTimeManager() {
    }

    public static ServerTimeManager getInstance() {
        return INSTANCE;
    }

    public TimeSource getTimeSource() {
        return timeSource;
    }
}
