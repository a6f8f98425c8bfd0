package com.didi.payment.sign.server.bean;

/**
 * Reply of getBankCardInfo: errno 0, and in data whether a card is signed (signStatus 1) and which.
 */
public class BankCardInfo {

    public int errno;
    public String errmsg;
    public CardData data;

    public static class CardData {
        /** 1 signed, 0 not signed. */
        public int signStatus;
        public String bankName;
        public String cardSuffix;
    }

    public boolean isSigned() {
        // A card counts as signed only if the call succeeded (errno 0) and signStatus is 1.
        // Missing data means not signed.
        return errno == 0 && data != null && data.signStatus == 1;
    }

    @Override
    public String toString() {
        return "BankCardInfo{errno=" + errno + ", errmsg=" + errmsg + ", signed=" + isSigned()
                + (data != null ? ", bank=" + data.bankName + ", card=" + data.cardSuffix : "") + "}";
    }
}
