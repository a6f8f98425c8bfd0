/*
 * Gives callers one process-wide entry point to a location transfer service found through the SPI
 * service loader. A nested holder class creates the single manager on first use, and the
 * constructor looks up the provider once. Each public method then passes its arguments unchanged
 * to that provider. When the lookup yields no provider, every call returns silently instead of
 * throwing. Callers get outcomes only through the ResultCallback, StateListener or MessageListener
 * they pass in.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

public class LocTransferManager {

    /**
     * Set once in the constructor and never reassigned, so a null from the lookup stays null for
     * the whole process.
     */
    private LocTransferService service = null;
    private static volatile LocTransferManager instance = null;

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_DONE = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_FINISHED = 5;
    public static final int STATE_CANCELLED = 6;
    /**
     * Has the same value 2 as STATE_DONE, and STATE_STARTED below has the same value 1 as
     * STATE_ACTIVE, so a received state int cannot tell those pairs apart.
     */
    public static final int STATE_STOPPED = 2;
    public static final int STATE_STARTED = 1;

    /**
     * The JVM initializes this class only when getInstance first reads INSTANCE, which gives lazy,
     * thread-safe creation without explicit locking.
     */
    private static class Holder {

        static final LocTransferManager INSTANCE = new LocTransferManager();

    }

    public static LocTransferManager getInstance() {
        return Holder.INSTANCE;
    }

    private LocTransferManager() {

        // If this lookup yields null, every forwarding method below becomes a no-op.
        service = com.didichuxing.foundation.spi.ServiceLoader.load(LocTransferService.class)
                .get();
    }

    private LocTransferService getService() {
        return this.service;
    }

    /**
     * Every method uses this guard of copying the field to a local and checking it, so a missing
     * service drops the call without invoking any callback or listener.
     */
    public void stop(int resultCode, Map<String, String> msg) {
        LocTransferService service = getService();
        if (null == service) {
            return;
        }
        service.stop(resultCode, msg);
    }

    public void start(int resultCode, Map<String, String> msg) {
        LocTransferService service = getService();
        if (null == service) {
            return;
        }
        service.start(resultCode, msg);
    }

    public void stop(ResultCallback callback) {
        LocTransferService service = getService();
        if (null == service) {
            return;
        }
        service.stop(callback);
    }

    public void start(ResultCallback callback) {
        LocTransferService service = getService();
        if (null == service) {
            return;
        }
        service.start(callback);
    }

    public void stop(StateListener listener) {
        LocTransferService service = getService();
        if (null == service) {
            return;
        }
        service.stop(listener);
    }

    public void start(StateListener listener) {
        LocTransferService service = getService();
        if (null == service) {
            return;
        }
        service.start(listener);
    }

    public void start() {
        LocTransferService service = getService();
        if (null == service) {
            return;
        }
        service.start();
    }

    public void stop() {
        LocTransferService service = getService();
        if (null == service) {
            return;
        }
        service.stop();
    }

    public void stop(int exitCode) {
        LocTransferService service = getService();
        if (null == service) {
            return;
        }
        service.stop(exitCode);
    }

    public void stop(MessageListener listener) {
        LocTransferService service = getService();
        if (null == service) {
            return;
        }
        service.stop(listener);
    }

}
