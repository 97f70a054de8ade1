/*
 * Offers static entry points that each create a proxy of TopicCarouselModule through
 * ProxyFactory.createProxy. Each one passes that proxy, along with any caller arguments, to a
 * matching method on TopicCarouselModule.defaults. This class holds no state, and each call
 * creates a fresh proxy request.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;

public final class TopicCarouselModule2 {
    /**
     * The annotation tags this factory with its binder class and the name
     * "HomeTopicCarouselComponent". The given factory is passed unchanged to createViewDelegate.
     */
    @ComponentKey(
            binder = WeaverViewDelegateBinder.class,
            name = "HomeTopicCarouselComponent"
    )
    public static ViewBinder7<?, ?> createCarouselComponent(
            TopicCarouselComponent.Factory factory) {
        return TopicCarouselModule.defaults
                .createViewDelegate(
                        ProxyFactory.createProxy(TopicCarouselModule.class),
                        factory
                );
    }

    /**
     * Takes no arguments and returns whatever createComponent builds from the proxy.
     */
    public static AuthSettingsHolder createBindings() {
        return TopicCarouselModule.defaults.createComponent(ProxyFactory.createProxy(TopicCarouselModule.class));
    }

    /**
     * The six collaborators reach createViewModel in the same order as they are declared here,
     * after the proxy.
     */
    public static TopicCarouselRoot createRoot(TopicCarouselReporter reporter,
                                               CarouselItemFactory factory,
                                               InterestManager interestManager,
                                               TopicActionHandler handler,
                                               TopicNavigator navigator,
                                               SpanFactory spanFactory) {
        return TopicCarouselModule.defaults
                .createViewModel(
                        ProxyFactory.createProxy(TopicCarouselModule.class),
                        reporter,
                        factory,
                        interestManager,
                        handler,
                        navigator,
                        spanFactory
                );
    }
}
