/*
 * Statically gets the profile view holder for a block header presenter from the header module and
 * rejects null through Preconditions.checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProfileViewHolderProvider implements Provider3<ProfileViewHolder> {

    public static ProfileViewHolder provide(BlockHeaderPresenter blockHeaderPresenter) {
        return Preconditions.checkNotNull(ProfileHeaderModule.provideProfileViewHolder(blockHeaderPresenter));
    }
}
