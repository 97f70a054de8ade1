/*
 * Gets the main activity for the given activity from MainActivityModule and rejects a null result
 * through Dagger's null check.
 */
package unnamed;

import com.twitter.app.main.MainActivity;
import dagger.internal.Preconditions;

public final class MainActivityProvider implements Provider3<MainActivity> {
    public static MainActivity provideMainActivity(BaseSearchActivity activity) {
        return Preconditions.checkNotNull(MainActivityModule.provideMainActivity(activity));
    }
}
