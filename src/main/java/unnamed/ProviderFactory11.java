package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProviderFactory11 implements Factory<ContentViewProvider> {
    public static ContentViewProvider create(ContentViewDecorator2 contentViewDecorator2, ContentViewWrapper contentViewWrapper, ContentViewDecorator contentViewDecorator, CommunityRulesContent communityRulesContent) {
        // Passes all four inputs unchanged, in order, to CommunityRulesViewModule, then passes the
        // result through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(CommunityRulesViewModule.provideContentViewProvider(contentViewDecorator2, contentViewWrapper, contentViewDecorator, communityRulesContent));
    }
}
