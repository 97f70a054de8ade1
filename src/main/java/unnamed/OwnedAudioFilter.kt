package unnamed

/**
 * Matches items whose data is a visible [DMMessageEntry] not owned by [ownerId],
 * as long as audio rendering is enabled.
 *
 * @param ownerId The id of the current user.
 */
class OwnedAudioFilter(private val ownerId: Long, private val isAudioRenderEnabled: Boolean) : ItemBinder4 {
    override fun matches(item: Any): Boolean {
        // Any item that is not a ConversationItem throws ClassCastException here.
        val data = (item as ConversationItem).data
        return data is DMMessageEntry && data.isMessageVisible &&
            !data.isOwnedBy(ownerId) && isAudioRenderEnabled
    }
}
