/*
 * Accepts impression logs whose title names a video content card event type, and remembers the
 * most recent matching type.
 */
package unnamed

class VideoContentSequence : ImpressionSequence {
    override val name: String = "Video Content Sequence"
    override var selectedType: CardEventType? = null

    override fun applyLogEvent(log: EadPromotedLog) : Boolean {
        // valueOf throws IllegalArgumentException if the title is not a CardEventType name.
        if (UnifiedCardEventGroups.videoContentTypes.contains(CardEventType.valueOf(log.title))) {
            selectedType = CardEventType.valueOf(log.title)
            return true
        } else {
            return false
        }
    }
}
