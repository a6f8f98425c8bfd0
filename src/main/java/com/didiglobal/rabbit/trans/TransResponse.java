package com.didiglobal.rabbit.trans;

/**
 * A reply that came over the long connection.
 */
public final class TransResponse {

    /**
     * Only a holder for Result.
     */
    private TransResponse() {
    }

    /** The reply of one request: its HTTP status and body. */
    public static final class Result {
        public final int code;
        /**
         * The array is kept, not copied.
         */
        public final byte[] body;

        public Result(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }
    }
}
