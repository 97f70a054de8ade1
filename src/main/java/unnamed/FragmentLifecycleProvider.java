package unnamed;

import androidx.lifecycle.Lifecycle;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies the lifecycle owner's lifecycle for the given activity, passed through Preconditions.checkNotNullFromProvides.
 */
public final class FragmentLifecycleProvider implements Factory<Lifecycle> {
    public static Lifecycle provideLifecycle(androidx.fragment.app.FragmentActivity activity) {
        return Preconditions.checkNotNullFromProvides(CommunitiesMembersProviders.getLifecycleOwner(activity));
    }
}
