package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A card application on the secure element: its AID, name, version, icon URL and card status.
 */
public class SeAppDetail implements Parcelable {

    public static final Parcelable.Creator<SeAppDetail> CREATOR = new SeAppDetailCreator();

    public String appAid;
    public String appName;
    public String appVersion;
    public String appIcon;
    public String cardStatus;

    public SeAppDetail() {
    }

    /**
     * Reads five strings in the order writeToParcel writes them, with cardStatus last. Adding a
     * field means appending it at the same place on both sides.
     */
    SeAppDetail(Parcel in) {
        appAid = in.readString();
        appName = in.readString();
        appVersion = in.readString();
        appIcon = in.readString();
        cardStatus = in.readString();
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
        out.writeString(cardStatus);
    }
}
