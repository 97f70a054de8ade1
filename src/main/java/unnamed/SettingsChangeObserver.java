package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsChangeObserver extends ContentObserver {
    // The handler argument is ignored; the observer is registered without one.
    SettingsChangeObserver(Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Only raises the shared flag. selfChange is ignored and nothing here resets the flag.
        ContentChangeFlags.changed.set(true);
    }
}
