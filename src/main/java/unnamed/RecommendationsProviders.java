/*
 * Static entry points that delegate to RecommendationsModule: one builds the recommendations
 * presenter from a view holder, a record and prompt data, and the other exposes the observable set
 * of recommended user ids from the content view provider.
 */
package unnamed;

import com.twitter.aeromod.onboarding.legacy.userrecommendationurt.OCFUserRecommendationsContentViewProvider;

import java.util.Set;

public final class RecommendationsProviders {
    public static RecommendationsPresenter createPresenter(final TweetQuoteViewHolder view, final SerializableRecord3 s, final ImplicitTopicPromptData q) {
        return RecommendationsModule.providePresenter(view, s, q);
    }

    public static io.reactivex.Observable<Set<Long>> getRecommendedUserIds(final OCFUserRecommendationsContentViewProvider ocfUserRecommendationsContentViewProvider) {
        return RecommendationsModule.provideRecommendedUserIds(ocfUserRecommendationsContentViewProvider);
    }
}
