package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A filter matching any file with a prefix of "$prefix-" and a suffix of ".apk".
 */
public final class ApkPrefixFilter implements FilenameFilter {
    public final String prefix;

    public ApkPrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        // The dash is required, and matching is case-sensitive: prefix "app" matches "app-1.apk"
        // but not "app1.apk".
        return filename.startsWith(prefix + "-") && filename.endsWith(".apk");
    }
}
