package unnamed;

import androidx.fragment.app.Fragment;

public final class ShareViaDMFragmentProvider implements Provider3<ShareViaDMFragmentGraph>{
    /**
     * Every call builds the graph from a scope created for the given fragment.
     */
    public static ShareViaDMFragmentGraph provide(Fragment fragment) {
        return ProviderUtils3.wrap(ShareViaDMFragmentScope.create(fragment));
    }
}
