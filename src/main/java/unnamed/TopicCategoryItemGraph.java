/*
 * Object-graph interface that joins RoomTopicCategoryItemObjectGraph and KeySetProvider and adds
 * no members of its own.
 */
package unnamed;

import com.twitter.rooms.ui.topics.browsing.di.RoomTopicCategoryItemObjectGraph;

public interface TopicCategoryItemGraph extends RoomTopicCategoryItemObjectGraph, KeySetProvider {
}
