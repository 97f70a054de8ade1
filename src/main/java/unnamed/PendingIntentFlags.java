/*
 * Computes once, when the class loads, the mutability flag to add when creating pending intents,
 * and offers a broadcast helper that passes the caller's flags unchanged.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentFlags {
    public static final int mutabilityFlags;

    static {
        int i = Build.VERSION.SDK_INT;
        // FLAG_MUTABLE on API 31+ and on API 30 preview builds with codenames S to Z
        int flags = 33554432;
        if (i < 31) {
            if (i >= 30) {
                String codename = Build.VERSION.CODENAME;
                // On API 30, only a one-letter codename from S to Z keeps the flag; the codename
                // "REL" has length 3, so it gives 0.
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    flags = 0;
                }
            } else {
                flags = 0;
            }
        }
        mutabilityFlags = flags;
    }

    public static PendingIntent createBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }
}
