/*
 * Creates the topic landing facepile item by passing a proxy of the facepile item module and the
 * given dependencies to its provider function.
 */
package unnamed;

import com.twitter.subsystems.interests.ui.topics.di.TopicLandingFacepileItemObjectGraph;

public final class TopicLandingFacepileItemFactory {
    public static CompositeKey createComponent(FacepileDependencies dependencies) {
        CompositeKey provideFacepileItem = TopicLandingFacepileItemObjectGraph.FacepileItemModule.FacepileItemModuleKt.provideFacepileItem(ProxyFactory.createProxy(TopicLandingFacepileItemObjectGraph.FacepileItemModule.class), dependencies);
        return provideFacepileItem;
    }
}
