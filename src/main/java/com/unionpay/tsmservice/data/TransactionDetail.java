package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One transaction of a card: its type, amount and time.
 */
public class TransactionDetail implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TransactionDetailCreator();

    public String type;
    /**
     * Kept as text, so no numeric range or format is enforced here.
     */
    public String amount;
    public String time;

    public TransactionDetail() {
    }

    /**
     * Reads type, amount, time in the order writeToParcel writes them; a change on one side
     * misplaces values.
     */
    TransactionDetail(Parcel in) {
        type = in.readString();
        amount = in.readString();
        time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(type);
        out.writeString(amount);
        out.writeString(time);
    }
}
