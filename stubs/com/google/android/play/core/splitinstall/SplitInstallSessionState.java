// Stand-in for Play Core's SplitInstallSessionState (AAR only) under its real name: one install session's state.
package com.google.android.play.core.splitinstall;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Play Core's class, this one has no resolution intent and no terminal-status check.
 */
public final class SplitInstallSessionState {
    private final int sessionId;
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final List<String> moduleNames;
    private final List<String> languages;

    private SplitInstallSessionState(int sessionId, int status, int errorCode, long bytesDownloaded,
            long totalBytesToDownload, List<String> moduleNames, List<String> languages) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.moduleNames = moduleNames == null ? new ArrayList<>() : moduleNames;
        this.languages = languages == null ? new ArrayList<>() : languages;
    }

    public static SplitInstallSessionState create(int sessionId, int status, int errorCode, long bytesDownloaded,
            long totalBytesToDownload, List<String> moduleNames, List<String> languages) {
        return new SplitInstallSessionState(sessionId, status, errorCode, bytesDownloaded, totalBytesToDownload,
                moduleNames, languages);
    }

    public int sessionId() {
        return sessionId;
    }

    public int status() {
        return status;
    }

    public int errorCode() {
        return errorCode;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    public List<String> moduleNames() {
        return moduleNames;
    }

    public List<String> languages() {
        return languages;
    }
}
