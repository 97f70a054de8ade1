/*
 * Item binder for CompositeKey items that creates holders from R.layout.topic_facepile_item, using
 * the given scope.
 */
package unnamed

import com.twitter.subsystems.interests.ui.topics.di.TopicLandingFacepileItemObjectGraph.FacepileItemScope

public class TopicLandingFacepileItemProvider(builder: FacepileItemScope) :
    ItemBinder2<CompositeKey>(
        CompositeKey::class.java,
        builder,
        ItemBinder2.Factory.createHolder(R.layout.topic_facepile_item)
    )
