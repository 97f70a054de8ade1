package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentClassProvider5 implements Provider3<Class<? extends Fragment>> {

    /**
     * Static lookup whose result passes through Preconditions.checkNotNullFromProvides before it is
     * returned.
     */
    public static Class<? extends Fragment> getFragmentClass() {
        return Preconditions.checkNotNullFromProvides(FragmentRoutes.getSecondFragmentClass());
    }
}
