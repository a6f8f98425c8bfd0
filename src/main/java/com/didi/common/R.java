package com.didi.common;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static final int black = 0x7f060040;
        public static final int darker_gray_font = 0x7f060291;
        public static final int purple_200 = 0x7f06064e;
        public static final int purple_500 = 0x7f06064f;
        public static final int purple_700 = 0x7f060650;
        public static final int teal_200 = 0x7f0606cc;
        public static final int teal_700 = 0x7f0606cd;
        public static final int white = 0x7f06070c;
    }
    public static final class string {
        private string() {}

        public static final int app_name = 0x7f1100be;
        public static final int back = 0x7f1100ec;
        public static final int offline_name = 0x7f110944;
        public static final int offline_package = 0x7f110945;
        public static final int offline_size = 0x7f110946;
        public static final int one_hybrid_cancel = 0x7f11095b;
        public static final int one_hybrid_continue = 0x7f11095c;
        public static final int one_hybrid_network_risk = 0x7f11095d;
    }
}
