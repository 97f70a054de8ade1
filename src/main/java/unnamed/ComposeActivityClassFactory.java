package unnamed;

import android.app.Activity;

public final class ComposeActivityClassFactory implements Provider3<Class<? extends Activity>> {
    public static Class<? extends Activity> create() {
        return ProviderUtils3.checkNotNull(ComposeActivitySource.activityClass());
    }
}
