/*
 * Matches timeline items whose entry is an audio-renderable ConversationEntry owned by ownerId,
 * and only while audio rendering is enabled.
 */
package unnamed

class AudioRenderFilter(private val ownerId: Long, private val isAudioRenderEnabled: Boolean) : ItemBinder4 {
    override fun matches(item: Any): Boolean {
        val timelineItem = (item as TimelineItem2).entry
        return timelineItem is ConversationEntry &&
                timelineItem.isAudioRenderable() &&
                timelineItem.isOwnedBy(ownerId) &&
                isAudioRenderEnabled
    }
}
