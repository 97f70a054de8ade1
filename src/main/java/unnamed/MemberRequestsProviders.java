/*
 * Provider methods for the community member requests screen. One layers decorators around the
 * screen view; the other builds activity menu callbacks from a proxy module.
 */
package unnamed;

import com.twitter.communities.requesttojoin.di.CommunitiesMemberRequestsActivityViewObjectGraph;

public final class MemberRequestsProviders {

    public static ItemHost provideMemberRequestsGraph(
            ContentViewDecorator2 decorator,
            ContentViewWrapper contentViewWrapper,
            ContentViewDecorator contentViewDecorator,
            CommunitiesMemberRequestsScreen screen) {
        // The innermost decoration is applied first, then the result is wrapped under the
        // community_member_requests identifier, then the outer decorator is applied.
        return decorator.decorate(
                contentViewWrapper.wrapContentView(
                        contentViewDecorator.decorate(
                                screen),
                        "community_member_requests"));

    }

    public static ActivityMenuCallbacks provideMemberRequestsViewObject(
            ResultSink uriIntent
    ) {
        // A proxy created for the module class is passed as the module argument, together with the
        // result sink.
        return CommunitiesMemberRequestsActivityViewObjectGraph.ActivityModule.PROVIDER
                .provideActivityCallbacks(ProxyFactory
                                .createProxy(CommunitiesMemberRequestsActivityViewObjectGraph.ActivityModule.class),
                        uriIntent);
    }

}
