// Stand-in for Google Play services' one-tap sign-in result (BeginSignInResult, an AAR) under its real name: the pending intent that starts the sign-in UI, in the SafeParcel layout that PendingIntentCreator reads.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PendingIntentCreator;

public final class BeginSignInResult implements Parcelable {
    public static final Parcelable.Creator CREATOR = new PendingIntentCreator();

    private final PendingIntent pendingIntent;

    public BeginSignInResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** An object header (id 0x4F45) with its size, then field 1, the pending intent, with its size. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int objectStart = beginField(out, 0x4F45);
        if (pendingIntent != null) {
            int fieldStart = beginField(out, 1);
            pendingIntent.writeToParcel(out, flags);
            endField(out, fieldStart);
        }
        endField(out, objectStart);
    }

    private static int beginField(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    private static void endField(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
