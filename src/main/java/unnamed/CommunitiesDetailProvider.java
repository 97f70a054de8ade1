/*
 * Provides the reaction metadata holder that CommunitiesDetailContentModule builds from community
 * detail view args, and throws if that result is null.
 */
package unnamed;

import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs;
import dagger.internal.Preconditions;

public final class CommunitiesDetailProvider
        implements Provider3<ReactionMetadataHolder> {
    public static ReactionMetadataHolder provideDetailContent(
            CommunitiesDetailContentViewArgs args) {
        return Preconditions.checkNotNull(CommunitiesDetailContentModule.provideContent(args));
    }
}
