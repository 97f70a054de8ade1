package unnamed;

import android.app.Activity;

public final class SearchActivityClassProvider implements
        Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provideActivityClass() {
        // The search activity class is returned only after passing ProviderUtils3.checkNotNull.
        return ProviderUtils3.checkNotNull(Routes.getSearchActivityClass());
    }
}
