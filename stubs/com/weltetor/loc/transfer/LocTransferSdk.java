/*
 * Stand-in for the location-transfer SDK, the LocTransferService that LocTransferManager forwards to
 * (no registry serves it). It keeps the transfer's state (idle, started, stopped) and answers each call
 * from it: a callback gets the new state as its result code, a state listener handed to start is told
 * each change until the transfer stops, and one handed to stop hears that stop. A stop while idle changes
 * nothing and is an error: STATE_ERROR to the callback and listeners, onError to a message listener.
 */
package com.weltetor.loc.transfer;

import android.util.Log;

import com.weltetor.loc.transfer.adapter.LocTransferManager;
import com.weltetor.loc.transfer.adapter.LocTransferService;
import com.weltetor.loc.transfer.adapter.MessageListener;
import com.weltetor.loc.transfer.adapter.ResultCallback;
import com.weltetor.loc.transfer.adapter.StateListener;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LocTransferSdk implements LocTransferService {

    private static final String TAG = "LocTransfer";

    private final CopyOnWriteArrayList<StateListener> listeners = new CopyOnWriteArrayList<>();
    private int state = LocTransferManager.STATE_IDLE;

    @Override
    public void start() {
        move(true, "");
    }

    @Override
    public void stop() {
        move(false, "");
    }

    @Override
    public void stop(int exitCode) {
        move(false, "exit " + exitCode);
    }

    @Override
    public void start(int resultCode, Map<String, String> msg) {
        move(true, resultCode + " " + msg);
    }

    @Override
    public void stop(int resultCode, Map<String, String> msg) {
        move(false, resultCode + " " + msg);
    }

    @Override
    public void start(ResultCallback callback) {
        int code = move(true, "");
        callback.onResult(code, result(code));
    }

    @Override
    public void stop(ResultCallback callback) {
        int code = move(false, "");
        callback.onResult(code, result(code));
    }

    @Override
    public void start(StateListener listener) {
        listeners.addIfAbsent(listener);
        move(true, "");
    }

    @Override
    public void stop(StateListener listener) {
        listeners.addIfAbsent(listener);
        move(false, "");
    }

    @Override
    public void stop(MessageListener listener) {
        int code = move(false, "");
        if (code == LocTransferManager.STATE_ERROR) {
            listener.onError(result(code).get("state"));
        } else {
            listener.onMessage(result(code).get("state"));
        }
    }

    /** Starts or stops the transfer and tells the kept listeners; returns the new state, or STATE_ERROR for a stop while idle. */
    private synchronized int move(boolean start, String why) {
        boolean error = !start && state == LocTransferManager.STATE_IDLE;
        if (error) {
            Log.e(TAG, "stop while idle " + why);
        } else {
            state = start ? LocTransferManager.STATE_STARTED : LocTransferManager.STATE_STOPPED;
            Log.i(TAG, result(state).get("state") + " " + why);
        }
        int code = error ? LocTransferManager.STATE_ERROR : state;
        for (StateListener listener : listeners) {
            listener.onState(code);
            listener.onState(code, result(code));
            if (error) {
                continue;
            }
            if (start) {
                listener.onStart();
            } else {
                listener.onStop();
            }
        }
        if (state != LocTransferManager.STATE_STARTED) {
            listeners.clear();
        }
        return code;
    }

    private static Map<String, String> result(int code) {
        return Map.of("state", code == LocTransferManager.STATE_STARTED ? "started"
                : code == LocTransferManager.STATE_STOPPED ? "stopped" : "stop while idle");
    }
}
