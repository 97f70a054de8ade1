/*
 * Supplies the home activity class for dependency injection, passing HomeActivityModule's value
 * through Dagger's non-null check for provided values.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class HomeActivityClassProvider2 implements Factory<Class<? extends Activity>> {

    /**
     * Static provider; passes the module's activity class through Preconditions.checkNotNullFromProvides.
     */
    public static Class<? extends Activity> provideHomeActivityClass() {
        return Preconditions.checkNotNullFromProvides(HomeActivityModule.provideHomeActivityClass());
    }
}
