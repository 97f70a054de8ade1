/*
 * Binds RoomTopicItem view holders using the RoomTopicLayouts.item layout and the given object
 * graph builder.
 */
package unnamed

import com.twitter.rooms.ui.topics.item.RoomTopicItemObjectGraph

class RoomTopicItemViewComponent(builder: RoomTopicItemObjectGraph.Builder) :
    ViewHolderBinder2<RoomTopicItem>(
        RoomTopicItem::class.java,
        builder,
        ViewHolderBinder2.forLayout(RoomTopicLayouts.item)
    )
