/*
 * Static accessors that pull member-search view dependencies from the providers of
 * CommunitiesMemberSearchViewObjectGraph. Three of them create a proxy of the Providers class and
 * pass it, with any caller argument, to one provide method. The fourth builds an item host by
 * decorating a content view, wrapping it under the "members_search" key and decorating the result
 * again.
 */
package unnamed;

import com.twitter.communities.members.search.di.CommunitiesMemberSearchViewObjectGraph;
import com.twitter.report.subsystem.ReportFlowWebViewResult;

public final class CommunitiesMemberSearchGraphs {

    public  static final AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> getMemberSearchResults(Navigator<?> navigator) {
        return CommunitiesMemberSearchViewObjectGraph.Providers.viewProviders.provideReportFlowNavigator(ProxyFactory.createProxy(CommunitiesMemberSearchViewObjectGraph.Providers.class), navigator);
    }
    public static final ItemHost createMembersSearchRequest(ContentViewDecorator2 factory, ContentViewWrapper contentViewWrapper, ContentViewDecorator contentViewDecorator, MemberSearchContentView contentViewArgs) {
        // The inner decorate call runs first. Its result is wrapped with the "members_search"
        // string, and factory decorates the wrapped view last.
        return factory.decorate(contentViewWrapper.wrapContentView(contentViewDecorator.decorate(contentViewArgs),"members_search"));
    }

    public static final NavMenuCallbacks getMemberSearchGraph() {
        return CommunitiesMemberSearchViewObjectGraph.Providers.viewProviders.provideMenuHandler(ProxyFactory.createProxy(CommunitiesMemberSearchViewObjectGraph.Providers.class));
    }

    public static final ActivityMenuCallbacks getMemberSearchViewModel( ResultSink resultSink) {
        return CommunitiesMemberSearchViewObjectGraph.Providers.viewProviders.provideBackHandler(ProxyFactory.createProxy(CommunitiesMemberSearchViewObjectGraph.Providers.class),resultSink);
    }
}
