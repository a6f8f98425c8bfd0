package com.kf.universal.base.http.model;

/** A failed pay request: the server's errno (or -1) and a message to show. */
public class Error {
    /**
     * The server's errno, or -1 when there is none.
     */
    public final int code;
    public final String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
