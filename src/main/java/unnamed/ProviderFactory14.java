package unnamed;

import dagger.internal.Preconditions;

public final class ProviderFactory14 implements Provider3<PlayableContentFragment> {
    /**
     * Returns the mapped dialog args through Preconditions.checkNotNull and keeps no state.
     */
    public static PlayableContentFragment create(IntentArgs2 intentArgs) {
        return Preconditions.checkNotNull(PlayableArgsMapper.toDialogArgs(intentArgs));
    }
}
