/*
 * Parcelable value that holds an IntentSender, an Intent that may be null, flags and a request
 * code. It is assembled through the nested builder and rebuilt from a Parcel by CREATOR.
 * writeToParcel and the Parcel constructor must keep the same field order, because values are read
 * back by position.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class PendingIntentSpec implements Parcelable {
    // Required by Parcelable; rebuilds instances through the Parcel constructor and allocates
    // typed arrays.
    public static final Parcelable.Creator<PendingIntentSpec> CREATOR = new Parcelable.Creator<PendingIntentSpec>() {
        @Override
        public PendingIntentSpec createFromParcel(Parcel parcel) {
            return new PendingIntentSpec(parcel);
        }

        @Override
        public PendingIntentSpec[] newArray(int i) {
            return new PendingIntentSpec[i];
        }
    };
    private final Intent intent;
    private final int flags;
    private final IntentSender intentSender;
    private final int requestCode;

    PendingIntentSpec(IntentSender intentSender, Intent intent, int flags, int requestCode) {
        this.intentSender = intentSender;
        this.intent = intent;
        this.flags = flags;
        this.requestCode = requestCode;
    }

    PendingIntentSpec(Parcel parcel) {
        // Reads in the order writeToParcel writes: sender, intent, flags, request code. A sender
        // or intent written as null comes back as null.
        this.intentSender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
        this.intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        this.flags = parcel.readInt();
        this.requestCode = parcel.readInt();
    }

    public int getFlags() {
        return this.flags;
    }

    public Intent getIntent() {
        return this.intent;
    }

    public IntentSender getIntentSender() {
        return this.intentSender;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order fixes the read order in the Parcel constructor; changing one side alone
        // would misread every later field.
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.intent, i);
        parcel.writeInt(this.flags);
        parcel.writeInt(this.requestCode);
    }

    // Collects the fields. Flags and request code stay 0, and the intent stays null, if their
    // setters are never called.
    public static final class PendingIntentSpecBuilder {
        private Intent intent;
        private int flags;
        private int requestCode;
        private IntentSender intentSender;

        public PendingIntentSpecBuilder(IntentSender intentSender) {
            this.intentSender = intentSender;
        }

        public PendingIntentSpecBuilder setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        /**
         * Takes the request code first, while the constructor takes flags before the request code.
         */
        public PendingIntentSpecBuilder setRequestCodeAndFlags(int requestCode, int flags) {
            this.requestCode = requestCode;
            this.flags = flags;
            return this;
        }

        public PendingIntentSpec build() {
            return new PendingIntentSpec(this.intentSender, this.intent, this.flags, this.requestCode);
        }
    }
}
