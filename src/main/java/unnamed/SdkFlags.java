package unnamed;

import android.os.Build;

/**
 * Flag value that is non-zero only on API 31 and later or on an S-or-later preview build.
 */
public final class SdkFlags {
    public static final int flags;

    static {
        int i;
        if (Build.VERSION.SDK_INT >= 31) {
            i = 33554432;
        } else {
            // On API 30, a single-letter codename from S to Z counts as a preview of a later
            // release.
            i = Build.VERSION.SDK_INT >= 30 && Build.VERSION.CODENAME.length() == 1 &&
                    Build.VERSION.CODENAME.charAt(0) >= 'S'
                    && Build.VERSION.CODENAME.charAt(0) <= 'Z' ? 33554432 : 0;
        }
        flags = i;
    }
}
