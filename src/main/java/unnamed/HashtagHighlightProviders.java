/*
 * Both methods ask ProxyFactory for a proxy of HashtagHighlightProvidersViewGraph and pass it to
 * that graph's a member. That member's b gives the binder and its a gives the graph service.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;

/** Provides the hashtag highlight view delegate binder and its view graph. */
public final class HashtagHighlightProviders {
    /**
     * Registers this binder under the type key HashtagHighlight, handled by
     * WeaverViewDelegateBinder.
     */
    @ViewDelegateBinder(
            binderClass = WeaverViewDelegateBinder.class,
            binderType = "HashtagHighlight"
    )
    public static ViewBinder7<?, ?> provideHashtagHighlightViewDelegate() {
        return HashtagHighlightProvidersViewGraph.a.b(
                ProxyFactory.createProxy(HashtagHighlightProvidersViewGraph.class)
        );
    }

    public static AuService provideViewDelegateGraph() {
        return HashtagHighlightProvidersViewGraph.a.a(
                ProxyFactory.createProxy(HashtagHighlightProvidersViewGraph.class)
        );
    }
}
