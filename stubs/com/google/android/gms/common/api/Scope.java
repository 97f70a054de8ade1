// Stand-in for Play services' Scope (AAR only): an OAuth scope, parcelable.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Scope implements Parcelable {
    private final String scopeUri;

    public Scope(String scopeUri) {
        if (scopeUri == null || scopeUri.trim().isEmpty()) throw new IllegalArgumentException("scopeUri must not be null or empty");
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() { return scopeUri; }

    @Override public boolean equals(Object o) { return o instanceof Scope && scopeUri.equals(((Scope) o).scopeUri); }

    @Override public int hashCode() { return scopeUri.hashCode(); }

    @Override public String toString() { return scopeUri; }

    @Override public int describeContents() { return 0; }

    /**
     * Parcels only the bare string, while Play services' Scope uses the SafeParcel layout, with a
     * header before each field.
     */
    @Override public void writeToParcel(Parcel dest, int flags) { dest.writeString(scopeUri); }

    public static final Creator<Scope> CREATOR = new Creator<Scope>() {
        @Override public Scope createFromParcel(Parcel in) { return new Scope(in.readString()); }

        @Override public Scope[] newArray(int size) { return new Scope[size]; }
    };
}
