/*
 * Default factories for the home topic carousel: its controller, its view binder, and the
 * component descriptor that ties the view model key to a view-binder scope.
 */
package unnamed

import com.twitter.topics.homecarousel.HomeTopicCarouselViewModel

interface TopicCarouselModule {
    fun createViewModel(
        timelineItemScribeReporter: ImpressionReporter,
        inAppMessageManager: DataViewFactory,
        repo: TopicInterestManager,
        topicTimelineLauncher: TopicUrlHandler,
        topicsManagementLauncher: TopicsManagementNavigator,
        tracer: TracerSpanFactory
    ): TopicCarouselController {
        // Parameters pass through in their given order, with a small-pill decorator factory
        // inserted just before the tracer.
        return TopicCarouselController(
            timelineItemScribeReporter,
            inAppMessageManager,
            repo,
            topicTimelineLauncher,
            topicsManagementLauncher,
            TopicPillDecoratorFactory(PillSize.Small),
            tracer
        )
    }

    fun createViewDelegate(factory: HomeTopicCarouselViewDelegate.Factory): ViewBinder7<*, *> {
        // Each view given to the binder is turned into a view delegate by the injected factory.
        return createViewDelegateBinder { view ->
            factory.create(view)
        }
    }

    fun component(): AuthSettingsHolder {
        val scopeStrategy =
            ComponentIds.ViewBinderScopeInstance
        val key = ViewModelKey(
            HomeTopicCarouselViewModel::class.java,
            ""
        )
        val spec = ComponentSpec.ViewBinderSpec(
            "HomeTopicCarouselComponent"
        )
        // The holder bundles the key, spec and scope strategy in that constructor order.
        return AuthSettingsHolder(key, spec, scopeStrategy)
    }
}
