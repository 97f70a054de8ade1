/*
 * Record of one network transfer: connection type, target URI, a detail string, roaming and
 * background flags, and byte counts sent and received. Every field but uri is final, so uri alone
 * can be reassigned after construction.
 */
package com.twitter.network.usage;

import java.net.URI;

import unnamed.DataUsageType;

public class DataUsageEvent {
    public final DataUsageType connectionType;
    public URI uri;
    public final String detail;
    public final boolean isRoaming;
    public final boolean isBackground;
    public final long bytesSent;
    public final long bytesReceived;

    public DataUsageEvent(DataUsageType connectionType, URI uri, String detail,
                          boolean isRoaming, boolean isBackground, long bytesSent, long bytesReceived) {
        // A null type is stored as DataUsageType.UNKNOWN, so readers need not null-check
        // connectionType; uri and detail may still be null.
        this.connectionType = connectionType == null ? DataUsageType.UNKNOWN : connectionType;
        this.uri = uri;
        this.detail = detail;
        this.isRoaming = isRoaming;
        this.isBackground = isBackground;
        this.bytesSent = bytesSent;
        this.bytesReceived = bytesReceived;
    }

    // Convenience constructor for when no URL is available.
    public DataUsageEvent(DataUsageType connectionType, boolean isBackground,
                          long bytesSent, long bytesReceived) {
        // Roaming is recorded as false, and uri and detail as null.
        this(connectionType, null, null, false, isBackground, bytesSent, bytesReceived);
    }
}
