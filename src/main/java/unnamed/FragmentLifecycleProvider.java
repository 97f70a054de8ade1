package unnamed;

import androidx.lifecycle.f;

/**
 * Supplies the lifecycle owner's lifecycle for the given activity, passed through zss.d.
 */
public final class FragmentLifecycleProvider implements qag<f> {
    public static f provideLifecycle(androidx.fragment.app.e activity) {
        return zss.d(CommunitiesMembersProviders.getLifecycleOwner(activity));
    }
}
