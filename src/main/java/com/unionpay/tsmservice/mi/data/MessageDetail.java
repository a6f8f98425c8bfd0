package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message to the card holder: its id, date, priority and text.
 */
public class MessageDetail implements Parcelable {

    public static final Parcelable.Creator<MessageDetail> CREATOR = new MessageDetailCreator();

    public String messageId;
    public String messageDate;
    public String messagePriority;
    public String content;

    public MessageDetail() {
    }

    /**
     * Reads id, date, priority, content in the order writeToParcel writes them. Any reorder must
     * be made on both sides, or text lands in the wrong field.
     */
    MessageDetail(Parcel in) {
        messageId = in.readString();
        messageDate = in.readString();
        messagePriority = in.readString();
        content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(messageId);
        out.writeString(messageDate);
        out.writeString(messagePriority);
        out.writeString(content);
    }
}
