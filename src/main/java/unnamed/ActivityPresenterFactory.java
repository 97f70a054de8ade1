/*
 * Builds a sign-in client bound to the given activity, checking the activity with a precondition
 * before construction.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

public final class ActivityPresenterFactory {
    @RecentlyNonNull
    public static SignInClient create(@RecentlyNonNull Activity activity) {
        return new ActivitySignInClient(Preconditions.checkNotNull(activity), new SingletonKey());
    }
}
