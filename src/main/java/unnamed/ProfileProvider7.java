/*
 * Builds the suggested-communities ItemHost from a content view wrapper, a decorator and a view
 * delegate through SuggestedCommunitiesModule, and throws when the result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProfileProvider7 implements Provider3<ItemHost> {

	public static ItemHost provide(ContentViewWrapper contentViewWrapper, ContentViewDecorator contentViewDecorator, SuggestedCommunitiesViewDelegate suggestedCommunitiesViewDelegate) {
		return Preconditions.checkNotNull(SuggestedCommunitiesModule.provideItemHost(contentViewWrapper, contentViewDecorator, suggestedCommunitiesViewDelegate));
	}
}
