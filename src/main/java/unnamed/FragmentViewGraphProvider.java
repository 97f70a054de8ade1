package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentViewGraphProvider
        implements Provider3<PlayerControls2> {

    public static PlayerControls2 provide(Fragment fragment) {
        return ProviderUtils3.create(
                                RoomReplayConsumptionProvider.createFragmentDependencies(
                                        fragment));
    }
}
