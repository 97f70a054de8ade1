package unnamed;

import android.app.Activity;

public final class OtherActivityClassProvider implements Provider3<Class<? extends Activity>>
{
    /**
     * Asks Routes for the class and null-checks it before returning.
     */
    public static Class<? extends Activity> getActivityClass()
    {
        return ProviderUtils3.checkNotNull(Routes.getActivityClass());
    }
}
