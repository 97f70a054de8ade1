package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentContextProvider implements Provider3<TimelineItem5> {

    /**
     * Result of FragmentHelper passes through ProviderUtils3.nonNull before return.
     */
    public static TimelineItem5 provide(Fragment fragment) {
        return ProviderUtils3.nonNull(FragmentHelper.getFragmentContext(fragment));
    }
}
