package unnamed;

import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs;

public final class CommunitiesDetailProvider
        implements Provider3<ReactionMetadataHolder> {
    /**
     * Builds the reaction metadata from the detail args and null-checks it.
     */
    public static ReactionMetadataHolder provideDetailContent(
            CommunitiesDetailContentViewArgs args) {
        return ProviderUtils.checkNotNull(CommunitiesDetailContentModule.provideContent(args));
    }
}
