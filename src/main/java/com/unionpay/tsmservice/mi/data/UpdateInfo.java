package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An available update of the service client: its version, download URL and description.
 */
public class UpdateInfo implements Parcelable {

    public static final Parcelable.Creator<UpdateInfo> CREATOR = new UpdateInfoCreator();

    public String versionCode;
    public String downloadUrl;
    public String description;

    public UpdateInfo() {
    }

    /**
     * Reads version, URL, description in the order writeToParcel writes them; change both sides
     * together.
     */
    UpdateInfo(Parcel in) {
        versionCode = in.readString();
        downloadUrl = in.readString();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(versionCode);
        out.writeString(downloadUrl);
        out.writeString(description);
    }
}
