package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A card application on the secure element: its AID, name, version and icon URL.
 */
public class AppDetail implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AppDetailCreator();

    public String appAid;
    public String appName;
    public String appVersion;
    public String appIcon;

    public AppDetail() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them: AID, name, version, icon.
     * Changing one side alone shifts every later field into the wrong member.
     */
    AppDetail(Parcel in) {
        appAid = in.readString();
        appName = in.readString();
        appVersion = in.readString();
        appIcon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appAid);
        out.writeString(appName);
        out.writeString(appVersion);
        out.writeString(appIcon);
    }
}
