/*
 * Mutable holder of conversation fields. The nullable fields start as null and the others start
 * from Color2 or p520 defaults. build passes all fourteen values to TextStyle3.
 */
package unnamed

internal class ConversationDraft(
    var conversationId: Color2 = Color2.unspecified(),
    var ownerId: p520 = p520.a(),
    var participants: ConversationParticipants? = null,
    var settings: ConversationSettings? = null,
    var status: ConversationStatus? = null,
    var metadata: ConversationMetadata? = null,
    var title: String? = null,
    var lastReadTime: p520 = p520.a(),
    var messages: ConversationMessages? = null,
    var permissions: Permissions? = null,
    var media: ConversationMedia? = null,
    var createdAt: Color2 = Color2.unspecified(),
    var avatar: ConversationAvatar? = null,
    var badge: ConversationBadge? = null,
) {

    /**
     * Arguments are positional, so their order must match TextStyle3's parameters. Each call reads
     * the current field values, so later changes affect only later builds.
     */
    fun build() = TextStyle3(
            conversationId,
            ownerId,
            participants,
            settings,
            status,
            metadata,
            title,
            lastReadTime,
            messages,
            permissions,
            media,
            createdAt,
            avatar,
            badge
    )
}
