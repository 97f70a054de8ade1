package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesProvider2 implements Provider3<SharedPreferences> {
    /**
     * Static entry point. The preferences come from PreferencesModule for the given context.
     */
    public static SharedPreferences providePreferences(Context context) {
        return ProviderUtils3.checkNotNull(PreferencesModule.providePreferences(context));
    }
}
