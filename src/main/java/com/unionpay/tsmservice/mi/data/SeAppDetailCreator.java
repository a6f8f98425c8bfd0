/*
 * Rebuilds SeAppDetail objects by passing the Parcel to SeAppDetail's Parcel constructor, and
 * makes arrays of the requested length with all slots null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator<SeAppDetail> {

    @Override
    public final SeAppDetail createFromParcel(Parcel parcel) {
        return new SeAppDetail(parcel);
    }

    @Override
    public final SeAppDetail[] newArray(int size) {
        return new SeAppDetail[size];
    }
}
