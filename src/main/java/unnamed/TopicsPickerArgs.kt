package unnamed

import kotlinx.serialization.Serializable

/**
 * The topics picker's arguments: the topic that it opens on, if a link names one.
 */
@Serializable
data class TopicsPickerArgs(val topicId: String? = null) {

    class Builder {
        private var topicId: String? = null

        fun setTopicId(topicId: String?): Builder = apply { this.topicId = topicId }

        fun build(): TopicsPickerArgs = TopicsPickerArgs(topicId)
    }
}
