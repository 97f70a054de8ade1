/*
 * Maps a ConversationSelection row into a ConversationInfo, copying each field into the builder
 * and converting numeric flag columns to booleans.
 */
package unnamed;

public class TweetViewModelMapper extends AbstractMapper<ConversationSelection.Row, ConversationInfo> {

    @Override
    public ConversationInfo transform(ConversationSelection.Row popup) {
        // The muted, read-only, trusted, low-quality and hidden columns become true only when
        // greater than zero: 1 gives true, and 0 or a negative value gives false. Every other
        // value is copied unchanged, and the built object is passed through
        // Preconditions2.checkNotNull.
        return Preconditions2.checkNotNull(new ConversationInfo.Builder()
                .setConversationId(popup.getConversationId())
                .setTitle(popup.getTitle())
                .setSortEventId(popup.getSortEventId())
                .setSortTimestamp(popup.getSortTimestamp())
                .setLastReadEventId(popup.getLastReadEventId())
                .setLastSeenEventId(popup.getLastSeenEventId())
                .setType(popup.getType())
                .setMuted(popup.getMuted() > 0)
                .setMinEntryId(popup.getMinEntryId())
                .setReadOnly(popup.getReadOnly() > 0)
                .setTrusted(popup.getTrusted() > 0)
                .setLowQuality(popup.getLowQuality() > 0)
                .setUnreadCount(popup.getUnreadCount())
                .setHidden(popup.getHidden() > 0)
                .setMuteExpiration(popup.getMuteExpiration())
                .setCreatedTime(popup.getCreatedTime())
                .setMaxEntryId(popup.getMaxEntryId())
                .setAvatar(popup.getAvatar())
                .setParticipants(popup.getParticipants())
                .setLastActivityTime(popup.getLastActivityTime())
                .setStatus(popup.getStatus())
                .setKeyVersion(popup.getKeyVersion())
                .build());
    }
}
