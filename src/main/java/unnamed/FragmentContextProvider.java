package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentContextProvider implements Provider3<TimelineItem5> {

    /**
     * Result of FragmentHelper passes through Preconditions.checkNotNull before return.
     */
    public static TimelineItem5 provide(Fragment fragment) {
        return Preconditions.checkNotNull(FragmentHelper.getFragmentContext(fragment));
    }
}
