package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A nine-patch image (keyboard and title backgrounds): the bitmap and its chunk.
 */
public class NinePatchInfo implements Parcelable {

    public static final Parcelable.Creator<NinePatchInfo> CREATOR = new NinePatchInfoCreator();

    public android.graphics.Bitmap bitmap;
    public byte[] chunk;

    public NinePatchInfo() {
    }

    NinePatchInfo(Parcel in) {
        // Bitmap first, then chunk, matching writeToParcel. The Bitmap class loader is needed to
        // rebuild it. A null chunk is written as length -1 and read back as null.
        bitmap = in.readParcelable(android.graphics.Bitmap.class.getClassLoader());
        chunk = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(bitmap, flags);
        out.writeByteArray(chunk);
    }
}
