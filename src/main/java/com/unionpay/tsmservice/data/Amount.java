package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An amount of money: its currency and value.
 */
public class Amount implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AmountCreator();

    public String currencyCode;
    public String amount;

    public Amount() {
    }

    /**
     * Reads in the order writeToParcel writes: currency, then amount. Reordering one side alone
     * swaps the two values.
     */
    Amount(Parcel in) {
        currencyCode = in.readString();
        amount = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(currencyCode);
        out.writeString(amount);
    }
}
