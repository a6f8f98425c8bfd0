/*
 * Rebuilds TransactionDetail objects by passing the Parcel to TransactionDetail's Parcel
 * constructor, and makes arrays of the requested length with all slots null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator<TransactionDetail>{
    @Override
    public final TransactionDetail createFromParcel(Parcel parcel) {
        return new TransactionDetail(parcel);
    }

    @Override
    public final TransactionDetail[] newArray(int size) {
        return new TransactionDetail[size];
    }
}
