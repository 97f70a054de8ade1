/*
 * Creates the dependency graph scoped to a given fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class ShareViaDMFragmentProvider implements Provider3<ShareViaDMFragmentGraph>{
    public static ShareViaDMFragmentGraph provide(Fragment fragment) {
        // Throws if the scope returns null, so callers always receive a graph.
        return Preconditions.checkNotNull(ShareViaDMFragmentScope.create(fragment));
    }
}
