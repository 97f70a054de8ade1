/*
 * Reads conversations, conversation entries and participants from one SchemaSession through
 * ModelReader. Each query builds a ModelQuery from ContentValueBuilder clauses and runs queryList
 * or queryItem against a column source. Methods that use a list internally close it with
 * FileUtils2.closeQuietly. Public methods that return an ItemList4 leave it open for the caller to
 * close. getParticipantKeys chains two participant queries and groups the rows in memory to find
 * conversations whose membership matches a set of user ids.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversationParticipantRepository {
    /**
     * Every query in this class runs on this session through ModelReader.forSession.
     */
    private final SchemaSession database;

    public ConversationParticipantRepository(SchemaSession database) {
        this.database = database;
    }

    public ConversationParticipantRepository(DatabaseHelper2 databaseHelper) {
        this(databaseHelper.getSchemaSession());
    }

    /**
     * Returns true if the participants stored for {@code conversationId} equal {@code selectedUserIds}.
     */
    public static boolean isSameParticipants(Map conversationParticipants, Set selectedUserIds,
            String conversationId) {
        return hasSameParticipants(conversationParticipants, selectedUserIds, conversationId);
    }

    private static String validConversationId(Participant participant) {
        // Gives null instead of the stored id whenever StringUtilsKt.isNotEmpty rejects it, so
        // every blank id collapses to the same value.
        return (StringUtilsKt.isNotEmpty(participant.conversationId)) ? participant.conversationId : null;
    }

    private static boolean hasSameParticipants(Map conversationParticipants, Set participants, String conversationId) {
        // conversationId must be a key of the map, because a missing key gives null and the equals
        // call then throws NullPointerException. Set equality ignores order, so {1,2} equals
        // {2,1}.
        return ((Set) conversationParticipants.get(conversationId)).equals(participants);
    }

    /**
     * Matches participant rows whose user id is among userIds, using an inValues clause on the
     * user id column.
     */
    private ItemList4<Participant> queryParticipantsByUserIds(Set<Long> userIds) {
        return queryParticipants(
                new ModelQuery.Builder().where(ContentValueBuilder.inValues("conversation_participants_user_id", userIds)).build()
        );
    }

    /**
     * Maps rows from the ConversationsColumns source to InboxItem2. The returned list is still
     * open.
     */
    private ItemList4<InboxItem2> queryConversationRows(ModelQuery query) {
        return ModelReader.forSession(database).queryList(
                ConversationsColumns.class,
                query,
                InboxItem2.class
        );
    }

    /**
     * Maps rows from the ConversationParticipants source to Participant. The returned list is
     * still open.
     */
    private ItemList4<Participant> queryParticipants(ModelQuery query) {
        return ModelReader.forSession(database).queryList(
                ConversationParticipants.class,
                query,
                Participant.class
        );
    }

    /**
     * Looks up one ConversationInfo by exact conversation id.
     */
    public ConversationInfo getConversationSummary(String conversationId) {
        return ModelReader
                .forSession(database)
                .queryItem(
                        ConversationSelection.class,
                        new ModelQuery.Builder().where(
                                ContentValueBuilder.equalTo(
                                        "conversation_id",
                                        conversationId
                                )
                        ).build(),
                        ConversationInfo.class
                );
    }

    /**
     * Looks up one entry by its numeric entry id.
     */
    public SerializableItem getConversationEntry(long entryId) {
        return ModelReader
                .forSession(database)
                .queryItem(
                        ConversationEntries.class,
                        new ModelQuery.Builder().where(
                                ContentValueBuilder.equalTo(
                                        "entry_id",
                                        entryId
                                )
                        ).build(),
                        SerializableItem.class
                );
    }

    public InboxItem2 getConversationById(String conversationId) {
        ItemList4<InboxItem2> result = queryConversationRows(
                new ModelQuery.Builder().where(
                        ContentValueBuilder.equalTo(
                                "conversations_conversation_id",
                                conversationId
                        )
                ).build()
        );
        // Takes the first matching row and closes the list before returning, so this method leaves
        // nothing open.
        InboxItem2 conversation = MapChecks.getFirst(result);
        FileUtils2.closeQuietly(result);
        return conversation;
    }

    public ItemList4<TimelineItem2> queryConversationEntries(String conversationId, Collection<Integer> types) {
        String argument = ContentValueBuilder.inValues(
                "conversation_entries_entry_type",
                types
        );
        // The entry-type clause always applies. A null conversationId drops the conversation
        // clause and matches entries of every conversation.
        if (conversationId != null) {
            argument = ContentValueBuilder.and(
                    argument,
                    ContentValueBuilder.equalTo(
                            "conversation_entries_conversation_id",
                            conversationId
                    )
            );
        }
        ModelQuery query = new ModelQuery.Builder().where(argument).build();
        ModelReader modelReader = ModelReader.forSession(database);
        // The returned list stays open for the caller to close.
        return modelReader.queryList(
                AccountInfo.class,
                query,
                TimelineItem2.class
        );
    }

    /**
     * The first query finds every conversation that contains any of userIds. Example: with userIds
     * {1,2}, where user 1 is in A and B, both A and B are collected.
     */
    public Iterable<String> getParticipantKeys(Set<Long> userIds) {
        ItemList4<Participant> matchedParticipants = queryParticipantsByUserIds(userIds);
        Set<String> conversations = SetBuilder.toSet(
                IterablesUtil.transform(
                        matchedParticipants,
                        (itemList) -> validConversationId((Participant) itemList)
                )
        );
        // The first list is closed once its conversation ids have been copied into the set.
        FileUtils2.closeQuietly(matchedParticipants);
        // Loads every participant of those conversations, including users outside userIds, so each
        // conversation's full membership is known. Example: A → {1,2}, B → {1,3}.
        ItemList4<Participant> conversationParticipants = queryParticipantsInConversations(conversations);
        Map<String, Set<Long>> result = CollectionFactory.newMap();
        for (Participant participant : conversationParticipants) {
            // Creates a conversation's user-id set the first time that conversation appears, then
            // adds each participant's user to it.
            if (!result.containsKey(participant.conversationId)) {
                result.put(participant.conversationId, ConcurrentSets.newSet());
            }
            Set<Long> existingParticipants = result.get(participant.conversationId);
            existingParticipants.add(participant.userId);
        }
        FileUtils2.closeQuietly(conversationParticipants);
        // Both lists are already closed at this point. SameParticipantsFilter receives the
        // in-memory map of user sets and userIds, and decides which conversation ids to keep.
        return MapChecks.filter(result.keySet(), new SameParticipantsFilter(result, userIds));
    }

    @Deprecated
    public Map<String, List<Participant>> getParticipantsByConversation(String conversationId, long filterParticipantType) {
        // A null conversationId loads participants of all conversations. The groups are built and
        // filtered before the list is closed.
        ItemList4<Participant> participants = queryParticipantsForConversation(conversationId);
        Map<String, List<Participant>> result = ParticipantGroups.filterByParticipantType(
                ParticipantGroups.groupByConversation(participants),
                filterParticipantType
        );
        FileUtils2.closeQuietly(participants);
        return result;
    }

    public ItemList4<InboxItem2> queryConversationsByIds(Iterable<String> ids, boolean includeGroupTitles) {
        String argument = ContentValueBuilder.inValues(
                "conversations_conversation_id",
                ids
        );
        // With includeGroupTitles set, only conversations whose title column is not null are
        // returned.
        if (includeGroupTitles) {
            argument = ContentValueBuilder.and(
                    argument,
                    ContentValueBuilder.notNull(
                            "conversations_title"
                    )
            );
        }
        ModelQuery query = new ModelQuery.Builder().where(argument).build();
        return queryConversationRows(query);
    }

    public ItemList4<Participant> queryParticipantsForConversation(String conversationId) {
        // Sorts admins first, then by participant type, then by earliest join time, then by
        // numeric user id. The CAST makes "9" sort before "10".
        ModelQuery.Builder queryCriteria = new ModelQuery.Builder().orderBy(
                "conversation_participants_is_admin DESC,conversation_participants_participant_type,conversation_participants_join_time ASC,CAST(conversation_participants_user_id AS INT)"
        );
        // Without a conversation id no filter applies, and every participant is returned in that
        // order.
        if (conversationId != null) {
            queryCriteria.whereWithArgs(
                    ConversationParticipants.CONVERSATION_ID_SELECTION,
                    new String[]{
                            conversationId
                    }
            );
        }
        return queryParticipants(queryCriteria.build());
    }

    public ItemList4<Participant> queryParticipantsInConversations(Collection<String> conversationIds) {
        ModelQuery query = new ModelQuery.Builder().
                where(ContentValueBuilder.inValues(
                        "conversation_participants_conversation_id",
                        conversationIds
                )).build();
        // The returned list stays open for the caller to close.
        return queryParticipants(query);
    }

}
