package unnamed;

import android.content.Context;

/**
 * Loads the APK's secondary dex files. From Android 5 on (this app needs 6), the runtime loads every dex
 * file of the APK itself, so there is nothing left to load.
 */
public final class MultiDexHelper {

    private MultiDexHelper() {
    }

    public static void install(Context context) {
    }
}
