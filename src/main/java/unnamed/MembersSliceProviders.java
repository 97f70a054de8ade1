/*
 * Supplies objects for a community members slice view. Two methods request a proxy of the object
 * graph's Providers interface from ProxyFactory on each call. They pass it to ViewProviders static
 * methods to get a report-flow result handler from a navigator or an activity-result source from
 * the host activity. attachFlow only asks the decorator to decorate the screen.
 */
package unnamed;

import com.twitter.communities.members.slice.di.CommunitiesMembersSliceFragmentViewObjectGraph;
import com.twitter.report.subsystem.ReportFlowWebViewResult;

public final class MembersSliceProviders {
    public static AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult> provideMembersFlow(Navigator<?> navigator) {
        CommunitiesMembersSliceFragmentViewObjectGraph.Providers proxy = (CommunitiesMembersSliceFragmentViewObjectGraph.Providers) ProxyFactory.createProxy(CommunitiesMembersSliceFragmentViewObjectGraph.Providers.class);
        return CommunitiesMembersSliceFragmentViewObjectGraph.Providers.ViewProviders.provideReportFlowNavigator(proxy, navigator);
    }

    public static ItemHost attachFlow(ContentViewDecorator adapterFactory, CommunitiesMembersSliceScreen beta) {
        return adapterFactory.decorate(beta);
    }

    public static EventSource<ActivityResult> provideMembersList(HostActivity hostActivity) {
        CommunitiesMembersSliceFragmentViewObjectGraph.Providers proxy = (CommunitiesMembersSliceFragmentViewObjectGraph.Providers) ProxyFactory.createProxy(CommunitiesMembersSliceFragmentViewObjectGraph.Providers.class);
        return CommunitiesMembersSliceFragmentViewObjectGraph.Providers.ViewProviders.provideActivityResults(proxy, hostActivity);
    }
}
