/*
 * Static factory entry points that build a communities detail content view builder and a detail
 * view model by handing a ProxyFactory proxy of CommunitiesDetailGraph, plus the caller's
 * arguments, to that interface's DefaultImpls helpers.
 */
package unnamed;

import android.app.Activity;

import com.twitter.communities.subsystem.api.args.CommunitiesDetailContentViewArgs;
import javax.inject.Provider;

public final class CommunitiesDetailModule {
    /**
     * Each argument is forwarded in the same order after the proxy.
     */
    public static ContentViewProvider.Builder createContentViewBuilder(Navigator<?> navigator, Provider<String> provider6, Provider<int[]> provider62, CommunitiesDetailContentViewArgs communitiesDetailContentViewArgs, CommunityRepository2 communityRepository2) {
        return CommunitiesDetailGraph.DefaultImpls.contentViewBuilder(ProxyFactory.createProxy(CommunitiesDetailGraph.class), navigator, provider6, provider62, communitiesDetailContentViewArgs, communityRepository2);
    }

    public static DetailViewModel createDetailViewModel(Activity activity) {
        return CommunitiesDetailGraph.DefaultImpls.detailViewModel(ProxyFactory.createProxy(CommunitiesDetailGraph.class), activity);
    }
}
