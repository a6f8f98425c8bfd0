/*
 * Rebuilds NinePatchInfo objects by passing the Parcel to NinePatchInfo's Parcel constructor, and
 * makes arrays of the requested length with all slots null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator<NinePatchInfo>{

    @Override
    public final NinePatchInfo createFromParcel(Parcel parcel) {
        return new NinePatchInfo(parcel);
    }

    @Override
    public final NinePatchInfo[] newArray(int size) {
        return new NinePatchInfo[size];
    }
}
