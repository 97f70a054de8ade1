/*
 * Supplies the AppCompatDelegate that ActivityModule.provideAppCompatDelegate builds for the given
 * activity, and throws through Preconditions.checkNotNull if it is null.
 */
package unnamed;

import android.app.Activity;
import dagger.internal.Preconditions;

public final class ActivityProvider4 implements Provider3<androidx.appcompat.app.AppCompatDelegate>
{
    public static androidx.appcompat.app.AppCompatDelegate provide(Activity activity)
    {
        return Preconditions.checkNotNull(ActivityModule.provideAppCompatDelegate(activity));
    }
}
