package unnamed;

public final class ProfileViewHolderProvider implements Provider3<ProfileViewHolder> {

    /**
     * Builds the profile view holder from blockHeaderPresenter via ProfileHeaderModule.
     */
    public static ProfileViewHolder provide(BlockHeaderPresenter blockHeaderPresenter) {
        return ProviderUtils3.checkNotNull(ProfileHeaderModule.provideProfileViewHolder(blockHeaderPresenter));
    }
}
