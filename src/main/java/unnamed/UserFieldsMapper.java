package unnamed;

/**
 * Copies a participant's user, conversation id, join time, read event id, participant type,
 * nickname and admin flag onto the given cache entry builder. It returns that same builder and
 * fails if the user is null.
 */
public class UserFieldsMapper extends ValueMapper<Participant, CacheTable.Entry.Builder>
{
    @Override
    public CacheTable.Entry.Builder map(final Participant participant, final CacheTable.Entry.Builder builder) {
        builder.setUser(Preconditions2.checkNotNull(participant.user)).setConversationId(participant.conversationId).setJoinTime(participant.joinTime).setReadEventId(participant.readEventId).setParticipantType(participant.participantType).setNickname(participant.nickname).setIsAdmin(participant.isAdmin);
        return builder;
    }
}
