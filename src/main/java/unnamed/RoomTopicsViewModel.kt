/*
 * Holds a room's topic categories as a behavior value that starts as an empty list and is exposed
 * as an Observable. updateFromResponse rebuilds the whole list from a response, marking subtopics
 * selected from the dispatcher's current selection. toggleCategory and toggleSubtopic each replace
 * one item with a flipped copy and publish a new list.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

internal class RoomTopicsViewModel(
    private val roomTaggedTopicsDispatcher: RoomTaggedTopicsDispatcher
) : BehaviorValue<List<RoomTopicCategoryItem>>() {
    init {
        value = emptyList()
    }

    fun toggleCategory(categoryTopicId: String) {
        // indexOfFirst gives -1 when no category matches; getOrNull(-1) is null, so the method
        // returns without publishing.
        val itemIndex = value?.indexOfFirst { it.topicId == categoryTopicId } ?: return
        val categoryItem = value?.getOrNull(itemIndex) ?: return
        val isExpanded = !categoryItem.expanded
        val updatedList = value?.toMutableList() ?: return
        updatedList[itemIndex] = categoryItem.copy(expanded = isExpanded)
        // A new list instance is published, so observers receive a change instead of a mutated
        // list.
        value = updatedList.toList()
    }

    fun updateFromResponse(response: TopicsResponse) {
        // Categories whose name is null or empty are dropped before mapping.
        value = response.data.categories
            .filter { !it.name.isNullOrEmpty() }
            .map { topic ->
                val isAnySubTopicSelected = AtomicBoolean(false)
                val subTopics = topic.subTopics
                    .map { subTopic ->
                        val subTopicSelected = roomTaggedTopicsDispatcher.getSelectedTopics().any {
                            it.categoryId == topic.topicId && it.topicId == subTopic.restId
                        }
                        if (subTopicSelected) {
                            isAnySubTopicSelected.set(subTopicSelected)
                        }
                        RoomTopicItem(
                            categoryId = topic.topicId,
                            topicId = subTopic.restId,
                            name = subTopic.name,
                            selected = subTopicSelected,
                            viewable = true,
                            interactive = false
                        )
                    }

                RoomTopicCategoryItem(
                    expanded = isAnySubTopicSelected.get(),
                    name = topic.name ?: "",
                    icon = topic.icon,
                    topicId = topic.topicId,
                    subTopics = subTopics
                )
            }
    }

    fun topicsObservable(): io.reactivex.Observable<List<RoomTopicCategoryItem>> = asObservable()

    fun toggleSubtopic(args: CategoryTopicViewModel.CategoryTopicArgs) {
        val topic = value?.firstOrNull { it.topicId == args.categoryId }
        val subTopic = topic?.subTopics?.firstOrNull { it.topicId == args.topicId }

        if (topic != null && subTopic != null) {
            val subTopics = topic.subTopics.toMutableList()
            // The subtopic and its category are located by equality, and each is replaced at the
            // index found.
            val index = subTopics.indexOf(subTopic)
            subTopics[index] =
                subTopic.copy(selected = !subTopic.selected)

            // If the current value is null, nothing is published.
            value?.let { topics ->
                val categories = topics.toMutableList()
                val topicIndex = categories.indexOf(topic)
                categories[topicIndex] = topic.copy(subTopics = subTopics)
                value = categories
            }
        }
    }
}
