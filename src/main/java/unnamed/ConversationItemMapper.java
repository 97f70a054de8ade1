/*
 * Converts one conversation row request into a ConversationRowModel through its Builder, copying
 * ids, title, URLs and timestamps and deriving booleans from numeric columns.
 */
package unnamed;

public class ConversationItemMapper extends AbstractMapper<ConversationsColumns.SettingsRequest, ConversationRowModel> {
    @Override
    public ConversationRowModel transform(ConversationsColumns.SettingsRequest request) {
        String conversationId = request.getConversationId();
        String title = request.getTitle();
        String avatarUrl = request.getAvatarUrl();
        String sortEventId = request.getSortEventId();
        String lastReadEventId = request.getLastReadEventId();
        // Group only when the type is exactly 1. Muted, unread and NSFW are true for any positive
        // value, so an unread count of 3 gives hasUnread true, and a mute expiration of 0 gives
        // isMuted false.
        boolean isGroup = request.getConversationType() == 1;
        boolean isMuted = request.getMuteExpirationTime() > 0;
        boolean hasUnread = request.getUnreadCount() > 0;
        boolean isNsfw = request.getNsfwFlag() > 0;
        String createdByUserId = request.getCreatedByUserId();
        boolean readOnly = request.isReadOnly();
        // Participants are always set to an empty list here, and the build result is cast to
        // ConversationRowModel.
        return (ConversationRowModel) new ConversationRowModel.Builder().setConversationId(conversationId).setTitle(title).setAvatarUrl(avatarUrl).setSortEventId(sortEventId).setLastReadEventId(lastReadEventId).setGroup(isGroup).setMuted(isMuted).setHasUnread(hasUnread).setNsfw(isNsfw).setCreatedByUserId(createdByUserId).setReadOnly(readOnly).setParticipants(CollectionUtils2.emptyList()).setMinEntryId(request.getMinEntryId()).setMaxEntryId(request.getMaxEntryId()).setCreateTime(request.getCreateTime()).setSortTimestamp(request.getSortTimestamp()).setTrusted(request.isTrusted()).setHasMore(request.hasMore()).setLastReadableEventId(request.getLastReadableEventId()).build();
    }
}
