/*
 * Computes the immutability flag once at class load from the platform version, and wraps
 * PendingIntent.getBroadcast with the caller's flags.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Example: SDK 30 with codename "S" sets the flag; codename "REL" fails the one-letter test,
 * giving 0.
 */
public final class PendingIntentUtils {
    // FLAG_IMMUTABLE on API 31+ and on S preview builds of API 30, otherwise 0
    public static final int flagImmutable = Build.VERSION.SDK_INT >= 31 || (Build.VERSION.SDK_INT >= 30
            && Build.VERSION.CODENAME.length() == 1 && Build.VERSION.CODENAME.charAt(0) >= 'S'
            && Build.VERSION.CODENAME.charAt(0) <= 'Z') ? 33554432 : 0;


    public static PendingIntent createBroadcast(Context context, int i, Intent intent, int i2) {
        return PendingIntent.getBroadcast(context, 0, intent, i2);

    }
}
