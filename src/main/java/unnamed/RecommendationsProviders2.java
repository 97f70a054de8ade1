/*
 * Static bridges to FollowProviders.FACTORY, where each method asks ProxyFactory for a
 * FollowProviders proxy and passes it with its arguments to a factory method.
 * createRecommendationsPresenter returns the converter that createFollowsDataSource builds from
 * the converter, the args and the lazy user id set. provideUserIds gets that lazy set from the
 * content view provider.
 */
package unnamed;

import com.twitter.aeromod.onboarding.legacy.userrecommendationurp.di.FollowProviders;
import com.twitter.aeromod.onboarding.legacy.userrecommendationurt.OCFUserRecommendationsContentViewProvider;

import java.util.Set;

public final class RecommendationsProviders2 {
    public static Converter<Countable2, RecommendationList.Entry> createRecommendationsPresenter(Converter<Countable2, RecommendationList.Entry> converter, RecommendationsArgs args, LazyValue<Set<Long>> userIds) {
        return FollowProviders.FACTORY.createFollowsDataSource(ProxyFactory.createProxy(FollowProviders.class), converter, args, userIds);
    }

    public static LazyValue<Set<Long>> provideUserIds(OCFUserRecommendationsContentViewProvider provider) {
        return FollowProviders.FACTORY.createFollowSupplier(ProxyFactory.createProxy(FollowProviders.class), provider);
    }

}
