package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ScreenActivityProvider implements qag<Class<? extends Activity>> {
    /**
     * Passes the module's activity class through Preconditions.checkNotNullFromProvides before handing it out.
     */
    public static Class<? extends Activity> provideActivityClass() {
        Class<? extends Activity> screenActivityClass = ScreenActivityModule.provideActivityClass();
        return Preconditions.checkNotNullFromProvides(screenActivityClass);
    }
}
