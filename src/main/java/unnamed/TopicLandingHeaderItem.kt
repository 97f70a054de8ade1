/*
 * Binds OptionalValueItem to a topic landing header layout. The clearer layout is chosen when the
 * feature flag is on when the binder is built, and that choice then stays fixed for the binder's
 * lifetime. ItemBuilder gives the base factory a lazily created binder.
 */
package unnamed

import com.twitter.subsystems.interests.ui.topics.di.TopicLandingHeaderItemObjectGraph.HeaderItemScope

class TopicLandingHeaderItem(
    builder: HeaderItemScope,
    features: TopicLandingFlags
) : ItemBinder2<OptionalValueItem>(
    OptionalValueItem::class.java,
    builder,
    if (features.isTopicLandingClearerEnabled) {
        ItemBinder2.Factory.create(
            LayoutIds9.topic_landing_header_clearer
        )
    } else {
        ItemBinder2.Factory.create(
            LayoutIds9.topic_landing_header
        )
    }
) {

    class ItemBuilder(
        lazyItemBinder: Lazy<TopicLandingHeaderItem>
    ) : BaseItemBinder2.BaseFactory<OptionalValueItem>(OptionalValueItem::class.java, lazyItemBinder)
}
