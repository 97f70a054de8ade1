/*
 * Holds a fixed user agent string and a comma-joined list of library names.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public final class ExoPlayerUserAgent {
    @Deprecated
    public static final String USER_AGENT;
    private static String libraryNames;
    private static final HashSet<String> registeredLibraries;

    static {
        String release = Build.VERSION.RELEASE;
        // The length of the release string plus 57 is only an initial capacity for the builder; a
        // null release counts as "null".
        int r2 = String.valueOf(release).length() + 57;
        USER_AGENT = new StringBuilder(r2).append("ExoPlayerLib").append("/").append("2.15.1").append(" (Linux; Android ").append(release).append(") ").append("ExoPlayerLib").append("/").append("2.15.1").toString();
        registeredLibraries = new HashSet<>();
        libraryNames = "goog.exo.core";
    }

    /**
     * HashSet.add returns false for a name seen before, so "goog.exo.hls" registered twice appends
     * ", goog.exo.hls" once.
     */
    public static synchronized void registerLibrary(String str) {
        if (registeredLibraries.add(str)) {
            libraryNames += ", " + str;
        }
    }

    public static synchronized String getLibraryNames() {
        return libraryNames;
    }
}
