// Stand-in for Play services' Status (AAR only): a status code and message, parcelable.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Parcelable {
    /** Success. */
    public static final Status k0 = new Status(CommonStatusCodes.SUCCESS);
    /** Internal error. */
    public static final Status m0 = new Status(CommonStatusCodes.INTERNAL_ERROR);
    /** Canceled. */
    public static final Status o0 = new Status(CommonStatusCodes.CANCELED);

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) { this(statusCode, null); }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() { return statusCode; }

    public String getStatusMessage() { return statusMessage; }

    public boolean isSuccess() { return statusCode <= 0; }

    /** Same as {@link #isSuccess()}. */
    public boolean w() { return isSuccess(); }

    /**
     * Prints the bare code number, ignores the message and always shows a null resolution, while
     * Play services' Status shows the message or the code's name, and its actual resolution.
     */
    @Override public String toString() { return "Status{statusCode=" + statusCode + ", resolution=null}"; }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
    }

    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override public Status createFromParcel(Parcel in) { return new Status(in.readInt(), in.readString()); }

        @Override public Status[] newArray(int size) { return new Status[size]; }
    };
}
