// Stand-in for Play services' Smart Lock Credential (AAR only): an id and password, parcelable.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

public class Credential implements Parcelable {
    public static final String EXTRA_KEY = "com.google.android.gms.credentials.Credential";

    private final String id;
    private final String password;

    Credential(String id, String password) {
        this.id = id;
        this.password = password;
    }

    /** The id, such as a user name. */
    public String getId() { return id; }

    /** The password, or null. */
    public String getPassword() { return password; }

    @Override public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(password);
    }

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override public Credential createFromParcel(Parcel in) { return new Credential(in.readString(), in.readString()); }

        @Override public Credential[] newArray(int size) { return new Credential[size]; }
    };

    public static class Builder {
        private final String id;
        private String password;

        public Builder(String id) { this.id = id; }

        /** Sets the password. */
        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        /** Builds the credential. */
        public Credential build() { return new Credential(id, password); }
    }
}
