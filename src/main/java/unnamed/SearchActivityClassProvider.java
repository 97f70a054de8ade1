package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class SearchActivityClassProvider implements
        Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> provideActivityClass() {
        // The search activity class is returned only after passing Preconditions.checkNotNull.
        return Preconditions.checkNotNull(Routes.getSearchActivityClass());
    }
}
