package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * Supplies the lifecycle owner's lifecycle for the given activity, passed through zss.d.
 */
public final class FragmentLifecycleProvider implements qag<Lifecycle> {
    public static Lifecycle provideLifecycle(androidx.fragment.app.e activity) {
        return zss.d(CommunitiesMembersProviders.getLifecycleOwner(activity));
    }
}
