/*
 * Static providers for the topic landing screen. They supply two view binders registered under
 * string keys with a delegate binder class, a facepile item store and a state source. Each method
 * forwards its arguments to TopicLandingFactory.FACTORY together with a proxy of
 * TopicLandingFactory obtained from ProxyFactory.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;

public final class TopicLandingModule {

    @ViewBinderKey(key = "topic_landing_facepile_view_binder", delegate = WeaverViewDelegateBinder.class)
    public static ViewBinder7<?, ?> createFacepileBinder() {
        return TopicLandingFactory.FACTORY.facepileBinder(ProxyFactory.createProxy(TopicLandingFactory.class));
    }

    @ViewBinderKey(key = "topic_landing_header_view_binder", delegate = WeaverViewDelegateBinder.class)
    public static ViewBinder7<?, ?> createHeaderBinder(
            TopicsEventLogger topicLandingEventLogger,
            FacepileEventLogger facepileEventLogger,
            ConfirmationPrompt confirmationPrompt,
            ItemAdapter<CompositeKey> adapter,
            ActionPortal actionPortal,
            Navigator<?> navigator,
            TopicHeaderState headerState) {
        // The loggers, prompt, adapter, action portal, navigator and header state are passed
        // through unchanged, in parameter order, after the proxy.
        return TopicLandingFactory.FACTORY.headerBinder(
                ProxyFactory.createProxy(TopicLandingFactory.class),
                topicLandingEventLogger,
                facepileEventLogger,
                confirmationPrompt,
                adapter,
                actionPortal,
                navigator,
                headerState);
    }

    public static DmSearchAdapterSpec<CompositeKey> provideTopicStore(TopicLandingFacepileItemProvider provider) {
        return TopicLandingFactory.FACTORY.topicStore(ProxyFactory.createProxy(TopicLandingFactory.class), provider);
    }

    /**
     * Its DmSearchAdapterSpec parameter has the type that provideTopicStore returns, and its
     * result has the ItemAdapter type that createHeaderBinder takes.
     */
    public static ItemAdapter<CompositeKey> provideStateSource(ActionPortal actionPortal, DmSearchAdapterSpec<CompositeKey> dmSearchAdapterSpec, CompletableAction completableAction) {
        return TopicLandingFactory.FACTORY.stateSource(ProxyFactory.createProxy(TopicLandingFactory.class), actionPortal, dmSearchAdapterSpec, completableAction);
    }
}
