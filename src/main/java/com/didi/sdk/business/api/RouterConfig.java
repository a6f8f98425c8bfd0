package com.didi.sdk.business.api;

/**
 * How the router opens a page.
 */
public final class RouterConfig {

    private RouterConfig() {
    }

    /**
     * Immutable once built.
     */
    public static final class Options {
        private final int mode;

        private Options(Builder builder) {
            mode = builder.mode;
        }

        public int getMode() {
            return mode;
        }

        public static final class Builder {
            /**
             * Stays 0 when setMode is never called.
             */
            private int mode;

            public Builder setMode(int mode) {
                this.mode = mode;
                return this;
            }

            public Options build() {
                return new Options(this);
            }
        }
    }
}
