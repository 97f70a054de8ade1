/*
 * Builds player controls for a fragment through the replay consumption provider and throws
 * NullPointerException if that provider returns null.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.internal.Preconditions;

public final class FragmentViewGraphProvider
        implements Provider3<PlayerControls2> {

    public static PlayerControls2 provide(Fragment fragment) {
        return Preconditions.checkNotNull(
                                RoomReplayConsumptionProvider.createFragmentDependencies(
                                        fragment));
    }
}
