/*
 * Gets SharedPreferences for a Context from PreferencesModule; Dagger's checkNotNull throws if
 * that returns null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;

public final class PreferencesProvider2 implements Provider3<SharedPreferences> {
    public static SharedPreferences providePreferences(Context context) {
        return Preconditions.checkNotNull(PreferencesModule.providePreferences(context));
    }
}
