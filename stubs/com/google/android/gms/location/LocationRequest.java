// Stand-in for Play services' LocationRequest (AAR only): how often and how precisely locations are wanted.
package com.google.android.gms.location;

public final class LocationRequest {
    private long intervalMillis = 3600000L;
    private int priority = 102;

    public long getInterval() { return intervalMillis; }

    public int getPriority() { return priority; }
}
