/*
 * Declares a fluent builder contract for conversation records, where every setter returns S so
 * calls can be chained on the concrete builder without casts. Implementations hold the values set
 * so far; no call order is imposed by this interface.
 */
package unnamed

/**
 * S is bound to ConversationBuilder<S>, so a subtype declared as ConversationBuilder<MyBuilder>
 * gets MyBuilder back from each setter.
 */
interface ConversationBuilder<S : ConversationBuilder<S>> {
    fun setConversationId(conversationId: String): S
    fun setLastReadEventId(lastReadEventId: Long): S
    /**
     * The title is the only setter parameter typed as nullable.
     */
    fun setTitle(title: String?): S
    fun setReadOnly(isReadOnly: Boolean): S
    fun setTrusted(isTrusted: Boolean): S
    fun setEventSortId(eventSortId: Long): S
    fun setHasMore(hasMore: Boolean): S
    fun setScore(score: Int): S
    fun setHidden(isHidden: Boolean): S
    fun setAvatar(avatar: AvatarType): S
    fun setConversationContext(conversationContext: ConversationContext): S
    fun setSocialProof(socialProof: List<SocialProof>): S
    fun setMuted(isMuted: Boolean): S
    fun setSortTimestamp(sortTimestamp: Long): S
    fun setLocalConversationId(localConversationId: String): S
    fun setConversationType(conversationType: Int): S
    fun setMuteExpirationTime(muteExpirationTime: Long): S
    fun setNotificationsDisabled(areNotificationsDisabled: Boolean): S
    fun setLastReadableEventId(lastReadableEventId: Long): S
    fun setMinEventId(minEventId: Long): S
    fun setMentionsMuted(isMentionsMuted: Boolean): S
    fun setContainsNsfwContent(containsNsfwContent: Boolean): S
    fun setLowQuality(isLowQuality: Boolean): S
}
