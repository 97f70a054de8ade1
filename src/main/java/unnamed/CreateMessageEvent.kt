/*
 * Immutable record of a created message: the shared event fields required by ScheduledItem plus
 * content, moderation flags, reactions, attachment and call-to-action data, with data-class
 * equality over every field.
 */
package unnamed

data class CreateMessageEvent(
    override val id: Long,
    override val conversationId: String,
    override val date: Long,
    override val senderId: Long,
    override val affectsSort: Boolean,
    val isPartial : Boolean,
    val rawContent: AttributeMap,
    val messageId: Long,
    val isSpam: Boolean,
    val isAbuse: Boolean,
    val reactions: List<ReactionEntry>,
    val requestId: String?,
    val attachment: TrackSpec?,
    val agentProfileId: Long,
    val broadcastId: Long,
    val quickReplyConfig: QuickReplyConfig?,
    val ctas: List<Cta>,
    val senderDeviceId: String?
) : ScheduledItem
