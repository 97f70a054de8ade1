package unnamed;

import com.twitter.util.user.UserIdentifier;
import dagger.internal.Preconditions;

public final class PagerFactory
  implements Provider3<Mapper2<DraftsContentFragment.DraftsContentListener, DraftsContentFragment>> {
  public static Mapper2<DraftsContentFragment.DraftsContentListener, DraftsContentFragment> provide(androidx.fragment.app.FragmentManager fragmentManager, UserIdentifier userIdentifier, Navigator<?> navigator) {
    // Each call asks DwFactory again; this class caches nothing and keeps no state.
    return Preconditions.checkNotNull(DwFactory.createFragmentMapper(fragmentManager, userIdentifier, navigator));
  }
}
