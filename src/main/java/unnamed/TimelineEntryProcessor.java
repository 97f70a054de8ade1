/*
 * Post-processes a fetched batch of timeline entries against the timeline already stored in the
 * database. loadAndMerge first removes standalone tweet items whose tweet also appears in a
 * conversation entry; when conversation entries exist it runs processTimelineUpdate in one
 * transaction, which counts entity groups, loads stored conversation flags, gathers hoisted tweet
 * ids with collectHoistIds and lets hoistEntries drop or split conversations whose tweets are
 * already shown. Tweet ids pile up per log section in idsBySection until flushPendingIds hands
 * them to ScribeLogger. getItems returns the initial empty list until loadAndMerge has run.
 */
package unnamed;

import android.database.Cursor;
import android.util.Pair;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

/**
 * Processes fetched timeline entries: drops tweets that are already part of a conversation, hoists and collapses
 * conversations and records the affected tweet ids per log section.
 */
public class TimelineEntryProcessor<T extends EventBase & EventBase.StatusContainer> {
    /**
     * Logging sections: tweets dropped or cut from incoming conversations go under collapse,
     * tweets matched by collectHoistIds under hoist, and also under hoist-ads when an
     * ItemPredicate or SourcePredicate match exists; tweets in groups given to countHoistedEntries
     * go under remove.
     */
    private static final EventName COLLAPSE_SCRIBE_SECTION = EventName.of("home", "", "stream", "new_request", "convo_collapse");
    private static final EventName HOIST_SCRIBE_SECTION = EventName.of("home", "", "stream", "existing_timeline", "convo_hoist");
    private static final EventName REMOVE_SCRIBE_SECTION = EventName.of("home", "", "stream", "existing_timeline", "convo_item_remove");
    private static final EventName HOIST_ADS_SCRIBE_SECTION = EventName.of("home", "", "stream", "existing_timeline", "convo_hoist_consecutive_ads");

    private final DatabaseHelper2 dbHelper;
    private final int accountId;
    private final Target2 requestContext;
    /**
     * Receives matched group ids and hoisted tweet ids, and in viewport-aware mode decides which
     * final entries are dropped.
     */
    private final EntryFilter entryFilter;

    /**
     * Gets BEGIN/END markers and sizes around each database phase.
     */
    private final ErrorReport debugLogger;

    // Result of loadAndMerge, returned by getItems.
    private List<EventBase> items = ActionList.empty();

    private final Collection<? extends EventBase> originalItems;
    /**
     * Pairs of tweet id and scribe section string, added only while
     * TweetTypeChecker.isLoggingEnabled holds for the request's timeline type.
     */
    private final List<Pair<String, String>> scribeItems = CollectionUtils.newArrayList();
    /**
     * Tweet ids per section, created lazily by addIdsToSection and logged by flushPendingIds.
     */
    private final Map<EventName, ActionList<Long>> idsBySection = MapFactory.newMap();

    public TimelineEntryProcessor(DatabaseHelper2 databaseHelper, Target2 requestContext,
                                  ErrorReport debugLogger, int accountId, Collection<? extends EventBase> originalItems, EntryFilter entryFilter) {
        this.dbHelper = databaseHelper;
        this.requestContext = requestContext;
        this.debugLogger = debugLogger;
        this.accountId = accountId;
        this.originalItems = CollectionSnapshots.copyOf(originalItems);
        this.entryFilter = entryFilter;
    }

    /**
     * Supplies the entity group id matched against the timeline table's entity_group_id column in
     * countHoistedEntries.
     */
    private static String getEntryKey(EventBase entry) {
        return entry.subtitle;
    }

    /**
     * Body of the transaction opened by loadAndMerge; it returns null because the lambda must
     * yield a Unit. Stored flags must be loaded into mMergedConversations and hoisted ids
     * collected before hoistEntries runs, since it reads both, and split statuses can only be
     * written once hoistEntries has produced them.
     */
    private Unit processTimelineUpdate(List mergedEntityList, String[] args, LongIntMap<Integer> mMergedConversations, List convoEntityList, Database database) {
        debugLogger.log("deleteStaleTimelineEntityGroups", "BEGIN");
        Target2 c = requestContext;
        int mSeenTimelineGroupCount = countHoistedEntries(dbHelper, c.ownerId, c.timelineType, mergedEntityList);

        debugLogger.log("deleteStaleTimelineEntityGroups", "END " + mSeenTimelineGroupCount);

        // Load the current state of the timeline
        try (Cursor c2 = database.query(TableQuery.from("timeline")
            .columns(new String[]{"data_id", "flags"})
            .where("owner_id=? AND type=? AND data_type=1 AND (flags&2=2 OR flags&4=4)", args)
            .build()
        )) {

            // Each stored tweet row of this owner and timeline type with bit 2 or bit 4 of flags
            // set maps its data_id to its flags; hoistEntries treats any tweet id in this map as
            // already present.
            while (c2.moveToNext()) {
                mMergedConversations.put(c2.getLong(0), c2.getInt(1));
            }
        }

        debugLogger.log("hoistTimelineEntities", "BEGIN");
        Target2 c3 = requestContext;
        Set<Long> mHoistedTweetIds = collectHoistIds(dbHelper, c3.ownerId, c3.timelineType, convoEntityList);
        debugLogger.log("hoistTimelineEntities", "END");

        //noinspection unchecked
        Pair<List<EventBase>, Set<ApiTweet>> result = hoistEntries(mergedEntityList, mHoistedTweetIds, mMergedConversations);
        // Replaces the initial empty list with the kept entries, in their original order.
        this.items = result.first;
        Set<ApiTweet> mStatusesToMerge = result.second;

        debugLogger.log("statusesToUpdate.size", mStatusesToMerge.size());
        // The second set holds the first status of each split conversation; nothing is written
        // when no conversation was split.
        if (!mStatusesToMerge.isEmpty()) {
            debugLogger.log("mergeTimelineStatuses", "BEGIN");

            // Update tweet table.
            dbHelper.insertItems(mStatusesToMerge, requestContext.ownerId, accountId, -1L);
            debugLogger.log("mergeTimelineStatuses", "END");
        }

        // Log the ids collected per section
        flushPendingIds();

        return null;
    }

    /**
     * Both public duplicate checks delegate to hasDuplicateConsecutiveAds, which queries only by
     * timelineId and sortIndex; a null sortIndex throws NullPointerException when unboxed.
     */
    public static boolean checkDuplicateTweetsAfterHoist(long ownerId, int timelineType, ListsSchema listsSchema,
        TimelineIdentifier timelineId, ScanOptions options, Long sortIndex) {
        return checkDuplicateTweetsAfterHoistInner(ownerId, timelineType, listsSchema, timelineId, options, sortIndex);
    }

    /**
     * True for VerticalConversation and ConversationTree modules whatever their details, unlike
     * isCollapsibleConversation and getCandidates.
     */
    public static boolean isConversationModule(EventBase entry) {
        return isConversationEntry(entry);
    }

    public static boolean checkDuplicateTweetsAfterHoistLegacy(long ownerId, int timelineType, ListsSchema listsSchema,
        TimelineIdentifier timelineId, ScanOptions options, Long sortIndex) {
        return checkDuplicateTweetsAfterHoistInnerLegacy(ownerId, timelineType, listsSchema, timelineId, options, sortIndex);
    }

    /**
     * Flattens the primary tweets of every entry and maps each to its id through
     * getTweetIdForScribe, which may also add a scribeItems pair under the hoist section string;
     * the ids then join the given section.
     */
    private void addScribeEntryIds(EventName section, List<EventBase> entities) {
        // Cache IDs for scribing later
        ActionList<ApiTweet> collapsedIds = ActionList.create();
        for (EventBase entry : entities) {
            collapsedIds.addAll(EventBase.getPrimaryItems(entry));
        }

        addIdsToSection(section, MapChecks.transform(collapsedIds.toList(), tweet -> this.getTweetIdForScribe(tweet)));
    }

    /**
     * Adds ids to the section's list, creating an empty list the first time a section is seen.
     */
    private void addIdsToSection(EventName section, List<Long> ids) {
        if (!idsBySection.containsKey(section)) {
            idsBySection.put(section, ActionList.<Long>create());
        }

        idsBySection.get(section).addAll(ids);
    }

    /**
     * Runs one query per group id for the tweet rows of that group under the given owner and type,
     * then adds all found ids to the section in one call; an empty group list queries nothing.
     */
    private void collectHoistedIdsFromGroups(EventName section, DatabaseHelper2 helper, List<String> entityGroupIds, long ownerId, int type) {
        Database database = helper.getDatabase();
        ActionList<Long> ids = ActionList.create();

        for (String id : entityGroupIds) {
            try (Cursor c = database.query(TableQuery.from("timeline")
                .columns(new String[]{"data_id"})
                .where("owner_id=? AND type=? AND entity_group_id=? AND data_type=1",
                    new String[]{
                        String.valueOf(ownerId),
                        String.valueOf(type),
                        id})
                .build()
            )) {
                long tweetId;
                while (c.moveToNext()) {
                    // data_id is read as a string; values parsed to 0 or below are skipped.
                    tweetId = StringUtilsKt.parseLongOrDefault(c.getString(0), 0L);

                    if (tweetId > 0) {
                        // The logging check uses the request's timeline type, not the type
                        // argument.
                        if (TweetTypeChecker.isLoggingEnabled(requestContext.timelineType)) {
                            scribeItems.add(Pair.create(String.valueOf(tweetId), section.toScribeString()));
                        }

                        ids.add(tweetId);
                    }
                }
            }
        }

        addIdsToSection(section, ids.toList());
    }

    // A split index must leave at least one entry before it and one entry from it on.
    private static void checkCollapseIndex(int index, List list) {
        // For a list of three items only 1 and 2 pass; 0 would leave an empty head and 3 an empty
        // tail.
        if (index < 1 || index >= list.size()) {
            throw new IndexOutOfBoundsException("Attempted to collapse an invalid tweet index from "
                    + "conversation");
        }
    }

    /**
     * hoistEntries collapses conversations only when this returns true, that is when
     * TweetTypeChecker.isFeatureEnabled is false for the timeline type.
     */
    public static boolean isFeatureDisabled(int timelineType) {
        return !TweetTypeChecker.isFeatureEnabled(timelineType);
    }

    /**
     * True only for a conversation module whose details and info are both present with info.active
     * set; every other entry, including a module without details, gives false.
     */
    public static boolean getCandidates(EventBase entry) {
        if (entry instanceof ConvoModuleChecks) {
            ConversationDetails details = Preconditions2.checkNotNull((ConvoModuleChecks) entry).details;
            if (details != null) {
                ConversationInfo info = details.info;
                if (info != null && info.active) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Walks the entries from last to first and rebuilds with addFirst, so order is kept while
     * later entries record their tweets in the map before earlier ones are checked. Example with
     * both qualifying: [A(1,2,3), B(2,3)], nothing stored, no hoisted ids: B is kept and records 2
     * and 3; A then finds 2 and 3, reaches collapse index 3, equal to its size, and is dropped.
     */
    private Pair<List<EventBase>, Set<ApiTweet>> hoistEntries(List<EventBase> entries, Set<Long> hoistedTweetIds, LongIntMap<Integer> conversationAlreadyInTimelineMap) {
        // Entries are processed from last to first; collapsed entries are dropped.
        LinkedList<EventBase> result = new LinkedList<>();

        // Statuses of split conversations that are written back to the database
        Set<ApiTweet> hoistedTweets = ConcurrentSets.emptySet();
        EventBase entry;

        for (int i = entries.size() - 1; i >= 0; i--) {
            entry = entries.get(i);

            // Entries failing any of the three checks are kept unchanged and leave the map as it
            // was.
            if (isFeatureDisabled(requestContext.timelineType) && isCollapsibleConversation(entry) && getCandidates(entry)) {
                entry = collapseConversation(hoistedTweetIds, conversationAlreadyInTimelineMap, hoistedTweets, entry, entry);
            }

            // A null from collapseConversation means the whole conversation was already shown, so
            // it is left out.
            if (entry != null) {
                result.addFirst(entry);
            }
        }

        Pair<List<EventBase>, Set<ApiTweet>> resultPair = new Pair<>(result, hoistedTweets);
        return resultPair;
    }

    // Returns the entry to keep: unchanged, the tail of a split conversation, or null when fully collapsed.
    private EventBase collapseConversation(Set<Long> hoistedTweetIds, LongIntMap<Integer> conversationAlreadyInTimelineMap,
                                           Set<ApiTweet> hoistedTweets, EventBase conversation, EventBase updatedRegion) {
        // updatedRegion arrives as the same entry, so it comes back unchanged when nothing is
        // collapsed or shouldCollapse is cleared.
        conversation = (EventBase) ObjectUtils.requireNonNull(conversation);
        int collapseIndex = 0;
        boolean shouldCollapse = true;
        List<ApiTweet> statuses = ((EventBase.StatusContainer) conversation).getStatuses();
        ApiTweet readStatus = getLastTweetEntry((T) conversation);

        // collapseIndex ends one past the last status found in the map: statuses [10, 11, 12] with
        // only 10 present give 1 and a split from index 1, with only 11 present give 2. Every
        // status is then written into the map, flag 4 for the last and flag 2 for the rest, so
        // earlier entries see them.
        for (int j = 0; j < statuses.size(); j++) {
            ApiTweet originalRegion = statuses.get(j);
            long tweetId = originalRegion.getStatus().getId();
            Integer currentFlags = conversationAlreadyInTimelineMap.get(tweetId);

            if (currentFlags != null) {
                // One present tweet for which ViewFlags.hasBit2 holds and which is in
                // hoistedTweetIds keeps the whole conversation as is, whatever the other statuses
                // show.
                if (ViewFlags.hasBit2(currentFlags) && hoistedTweetIds.contains(tweetId)) {
                    shouldCollapse = false;
                } else {
                    collapseIndex = j + 1;
                }
            }

            // Flag 4 for the last status, flag 2 for the others
            conversationAlreadyInTimelineMap.put(tweetId, originalRegion == readStatus ? 0x4 : 0x2);
        }

        if (shouldCollapse) {
            // The last status was found, so the conversation is dropped and, for a conversation
            // module, its items are logged under the collapse section.
            if (collapseIndex >= statuses.size()) {
                updatedRegion = null;
                if (conversation instanceof ConvoModuleChecks) {
                    List<EventBase> conversationTweets = ((ConvoModuleChecks) ObjectUtils.requireNonNull(conversation)).items;
                    addScribeEntryIds(COLLAPSE_SCRIBE_SECTION, conversationTweets);
                }

            } else if (collapseIndex > 0) {
                // Only leading statuses were found: the conversation is cut at collapseIndex and
                // the first status of the new part is collected for the tweet table.
                updatedRegion = splitConversation((ConvoModuleChecks) ObjectUtils.requireNonNull(conversation), collapseIndex);
                hoistedTweets.add((ApiTweet) ((EventBase.StatusContainer) ObjectUtils.requireNonNull(updatedRegion)).getStatuses().get(0));
            }
        }

        return updatedRegion;
    }

    /**
     * Returns null for an empty status list; collapseConversation compares statuses against it by
     * reference to pick flag 4.
     */
    private ApiTweet getLastTweetEntry(T entry) {
        List<ApiTweet> statuses = entry.getStatuses();

        return statuses.isEmpty() ? null : statuses.get(statuses.size() - 1);
    }

    /**
     * Off unless the feature switch is set, default false. Otherwise reads the first row, by the
     * given ordering, at or above sortIndex and the first row at or below it, and returns true
     * only when both exist and carry a non-null data blob.
     */
    private static boolean hasDuplicateConsecutiveAds(long sortIndex, long ownerId, int timelineType, ListsSchema model,
                                                      TimelineIdentifier timelineId, ScanOptions scanOptions) {
        boolean is_enabled = FeatureSwitches.get().getBoolean("home_timeline_dup_tweet_log_consecutive_ads_after_hoisting", false);
        if (!is_enabled) return false;

        try (Cursor itemsBeforeHoistPoint = model.query(timelineId,
            new ModelQuery.Builder().where(Conditions.greaterOrEqual("timeline_sort_index", sortIndex))
                .orderBy("status_groups_preview_draft_id DESC, timeline_sort_index DESC, timeline_container_sort_index ASC, timeline_updated_at DESC, _id ASC")
                .limit("1")
                .build())) {

            if (!itemsBeforeHoistPoint.moveToFirst() || itemsBeforeHoistPoint.getBlob(CursorColumns.DATA_COLUMN_INDEX) == null) return false;

            try (Cursor itemsAfterHoistPoint = model.query(timelineId,
                new ModelQuery.Builder().where(Conditions.lessOrEqual("timeline_sort_index", sortIndex))
                    .orderBy("status_groups_preview_draft_id ASC, timeline_sort_index ASC, timeline_container_sort_index DESC, timeline_updated_at ASC, _id DESC")
                    .limit("1")
                    .build())) {
                return itemsAfterHoistPoint.moveToFirst() && itemsAfterHoistPoint.getBlob(CursorColumns.DATA_COLUMN_INDEX) != null;
            }
        }
    }

    /**
     * Requires type VerticalConversation or ConversationTree; a VerticalConversation then always
     * qualifies, while a ConversationTree qualifies only when details or info is missing or
     * info.active is set, so an inactive ConversationTree gives false.
     */
    public static boolean isCollapsibleConversation(EventBase entry) {
        if (entry instanceof ConvoModuleChecks) {
            ConvoModuleChecks conversation = (ConvoModuleChecks) ObjectUtils.requireNonNull(entry);

            if (!conversation.type.equals("VerticalConversation") && !conversation.type.equals("ConversationTree")) {
                return false;
            }

            return (conversation.details == null) || (conversation.details.info == null) ||
                conversation.details.info.active || conversation.type.equals("VerticalConversation");
        }

        return false;
    }

    /**
     * Returns the id unchanged; the scribeItems pair under the hoist section string is a side
     * effect.
     */
    private Long getTweetIdForScribe(ApiTweet tweet) {
        if (TweetTypeChecker.isLoggingEnabled(requestContext.timelineType)) {
            scribeItems.add(Pair.create(String.valueOf(tweet.getStatusId()), HOIST_SCRIBE_SECTION.toScribeString()));
        }

        return tweet.getStatusId();
    }

    private static boolean checkDuplicateTweetsAfterHoistInner(long ownerId, int timelineType, ListsSchema listsSchema,
        TimelineIdentifier timelineId, ScanOptions options, Long sortIndex) {
        return hasDuplicateConsecutiveAds(sortIndex, ownerId, timelineType, listsSchema, timelineId, options);
    }

    private static boolean checkDuplicateTweetsAfterHoistInnerLegacy(long ownerId, int timelineType, ListsSchema listsSchema,
        TimelineIdentifier timelineId, ScanOptions options, Long sortIndex) {
        return hasDuplicateConsecutiveAds(sortIndex, ownerId, timelineType, listsSchema, timelineId, options);
    }

    private static boolean isConversationEntry(EventBase entry) {
        return entry instanceof ConvoModuleChecks
            && (((ConvoModuleChecks) entry).type.equals("VerticalConversation") ||
            ((ConvoModuleChecks) entry).type.equals("ConversationTree"));
    }

    /**
     * Logs every collected id with its section through ScribeLogger; the map is not cleared, so
     * ids stay in it after the call.
     */
    public void flushPendingIds() {
        for (Map.Entry<EventName, ActionList<Long>> e : idsBySection.entrySet()) {
            EventName section = e.getKey();

            for (Long id : e.getValue().toList()) {
                ScribeLogger.log(id, section);
            }
        }
    }

    // Keeps the entries from index on as a new vertical conversation; the earlier ones are logged as collapsed.
    public ConvoModuleChecks splitConversation(ConvoModuleChecks conversation, int index) {
        // head and tail are subList views of conversation.items, so the index check must pass
        // first and the items list must not be structurally changed while they are in use.
        List<EventBase> items = conversation.items;
        checkCollapseIndex(index, items);

        List<EventBase> tail = items.subList(index, items.size());
        List<EventBase> head = items.subList(0, index);

        addScribeEntryIds(COLLAPSE_SCRIBE_SECTION, head);

        // The new module is always a VerticalConversation carrying over title, subtitle, createdAt
        // and expiresAt; no details are set on it.
        return new ConvoModuleChecks.Builder()
            .withType("VerticalConversation")
            .withTitle(conversation.title)
            .withSubtitle(conversation.subtitle)
            .withCreatedAt(conversation.createdAt)
            .withExpiresAt(conversation.expiresAt)
            .withItems(tail)
            .build();
    }

    /**
     * Finds tweets of active incoming conversations already stored at a sort index no later than
     * the conversation's createdAt, logs them, and returns their ids for hoistEntries. Rows with
     * flag bit 4 pull in their whole entity group for logging; rows with bit 1 add just the tweet.
     */
    public <T extends EventBase & EventBase.StatusContainer> Set<Long> collectHoistIds(DatabaseHelper2 dbHelper, long ownerId, int timelineType, List<T> timelineItemsPresent) {
        // With no entries, no queries run and nothing is logged.
        if (timelineItemsPresent.isEmpty()) {
            return SetBuilder.empty();
        }

        Database database = dbHelper.getWritableDatabase();
        Map<Long, Long> hoistCandidates = MapFactory.newMap();

        // Each tweet id keeps the largest createdAt among the active conversations holding it,
        // e.g. tweet 7 in conversations created at 100 and 150 keeps 150.
        for (T item : timelineItemsPresent) {
            if (item instanceof ConvoModuleChecks && getCandidates(item)) {
                for (ApiTweet status : item.getStatuses()) {
                    long id = status.getStatus().getId();

                    if (!hoistCandidates.containsKey(id) || hoistCandidates.get(id) < item.createdAt) {
                        hoistCandidates.put(id, item.createdAt);
                    }
                }
            }
        }

        Map<Long, Long> candidatesAll = MapSnapshots.copyOf(hoistCandidates);

        SetBuilder<Long> hoistIds = SetBuilder.builder();
        SetBuilder<String> hoistGroups = SetBuilder.builder();
        SetBuilder<Long> hoistSortIndexes = SetBuilder.builder();

        // Only rows with bit 4 of flags are matched here; a match needs createdAt at least the
        // row's sort_index, e.g. createdAt 150 matches sort_index 120 but not 160.
        try (Cursor c1 = database.query(TableQuery.from("timeline")
            .columns(new String[]{"data_id", "entity_group_id", "sort_index"})
            .where("owner_id=? AND type=? AND data_type=1 AND flags&4=4",
                new String[]{String.valueOf(ownerId), String.valueOf(timelineType)})
            .build()
        )) {
            while (c1.moveToNext()) {
                long itemId = c1.getLong(0);
                if (candidatesAll.containsKey(itemId)) {
                    String groupId = c1.getString(1);
                    long sortIndex = c1.getLong(2);
                    if (candidatesAll.get(itemId) >= sortIndex) {
                        hoistIds.add(itemId);
                        hoistGroups.add(groupId);
                        hoistSortIndexes.add(sortIndex);
                    }
                }
            }
        }

        List<String> groupIds = ActionList.copyOf(hoistGroups.build());

        // Logs every tweet stored in the matched groups, not only the matched tweets.
        collectHoistedIdsFromGroups(HOIST_SCRIBE_SECTION, dbHelper, groupIds, ownerId, timelineType);

        ListsSchema listsSchema = new ListsSchema(dbHelper);
        TimelineIdentifier timelineId = new TimelineIdentifier.Builder().setTimelineType(timelineType).setOwnerId(ownerId).build();
        ScanOptions options = ScanOptions.defaults();
        // When any matched sort index satisfies ItemPredicate, the same group tweets are logged
        // again under the hoist-ads section.
        if (IterablesUtil.find(hoistSortIndexes, new ItemPredicate(ownerId, timelineType, listsSchema, timelineId, options)) != null) {
            collectHoistedIdsFromGroups(HOIST_ADS_SCRIBE_SECTION, dbHelper, groupIds, ownerId, timelineType);
        }

        // The matched group ids reach entryFilter before the single-tweet pass.
        entryFilter.process(groupIds);

        SetBuilder<Long> groupIdsHoisted = SetBuilder.builder();
        SetBuilder<Long> sourceSortIndexes = SetBuilder.builder();

        // Second pass, one query per candidate, over rows with flag bit 1; the same createdAt test
        // applies and a match adds only that tweet id.
        for (Map.Entry<Long, Long> e : candidatesAll.entrySet()) {
            Long id = e.getKey();

            try (Cursor c2 = database.query(TableQuery.from("timeline")
                .columns(new String[]{"sort_index"})
                .where("data_type=1 AND data_id=? AND flags&1=1 AND owner_id=? AND type=?",
                    new String[]{String.valueOf(id), String.valueOf(ownerId), String.valueOf(timelineType)})
                .build()
            )) {
                while (c2.moveToNext()) {
                    long sortIndex = c2.getLong(0);
                    Long entityCreationDate = e.getValue();

                    if (entityCreationDate >= sortIndex) {
                        hoistIds.add(id);
                        groupIdsHoisted.add(id);
                        sourceSortIndexes.add(sortIndex);

                        if (TweetTypeChecker.isLoggingEnabled(requestContext.timelineType)) {
                            scribeItems.add(Pair.create(String.valueOf(id), HOIST_SCRIBE_SECTION.toScribeString()));
                        }
                    }
                }
            }
        }

        // Tweets found in the second pass are logged under the hoist section and marked in
        // entryFilter, and under hoist-ads too when any of their sort indexes satisfies
        // SourcePredicate.
        if (!groupIdsHoisted.isEmpty()) {
            List<Long> idList = ActionList.copyOf(groupIdsHoisted.build());
            addIdsToSection(HOIST_SCRIBE_SECTION, idList);
            entryFilter.markAll(MapChecks.toImmutable(idList));
            if (IterablesUtil.find(sourceSortIndexes, new SourcePredicate(ownerId, timelineType, listsSchema, timelineId, options)) != null) {
                addIdsToSection(HOIST_ADS_SCRIBE_SECTION, idList);
            }
        }

        // Includes ids matched in either pass.
        return hoistIds.build();
    }

    /**
     * Takes the subtitle of each entry passing EntityFilters.INSTANCE as a group id, logs every
     * stored tweet of those groups under the remove section, and returns the count reported by
     * entryFilter.process.
     */
    public <T extends EventBase> int countHoistedEntries(DatabaseHelper2 helper, long ownerId, int type, Collection<T> entries) {
        List<String> mSeenTimelineGroupIds = MapChecks.transform(MapChecks.filter(entries, EntityFilters.INSTANCE),
            TimelineEntryProcessor::getEntryKey);

        collectHoistedIdsFromGroups(REMOVE_SCRIBE_SECTION, helper, mSeenTimelineGroupIds, ownerId, type);

        return entryFilter.process(mSeenTimelineGroupIds);
    }

    /**
     * Holds the initial empty list until loadAndMerge has run.
     */
    public List<EventBase> getItems() {
        return items;
    }

    /**
     * Must run before getItems gives a result; returns this so the two calls can be chained.
     */
    public TimelineEntryProcessor loadAndMerge() {
        List mergedEntityList = CollectionUtils.newArrayListWithCapacity(originalItems.size());
        mergedEntityList.addAll(originalItems);

        // Entries accepted by ActionableFilter are later cast to status containers; each passes a
        // non-null check here.
        List convoEntityList = MapChecks.transform(
            MapChecks.filter(mergedEntityList, ActionableFilter.INSTANCE),
            ObjectUtils::requireNonNull);

        MapSupplier mergedTweetEntities = MapSupplier.create();

        // first pass, map each tweet id to its tweet item
        for (EventBase item : (List<EventBase>) mergedEntityList) {
            // Tweet items are indexed by tweet id so the conversation pass finds each in one
            // lookup.
            if (item instanceof TweetItem) {
                TweetItem tweetItem = (TweetItem) item;
                mergedTweetEntities.put(tweetItem.tweet.getStatus().getId(), tweetItem);
            }
        }

        Map<Long, TweetItem> mapped = mergedTweetEntities.build();
        ActionList<TweetItem> dedupedStatusItems = ActionList.create();

        // second pass, remove tweets if they are in the conversation
        Iterator it = convoEntityList.iterator();

        // Any tweet item whose id appears among a conversation's statuses leaves the merged list,
        // e.g. [T5, C(5,6)] becomes [C(5,6)] and T5 is logged under the dedup section.
        while (it.hasNext()) {
            for (ApiTweet mergedTweetStatus : ((EventBase.StatusContainer) it.next()).getStatuses()) {
                long id = mergedTweetStatus.getStatus().getId();

                if (mapped.containsKey(id)) {
                    TweetItem tweetItem = mapped.get(id);
                    // List.remove(Object) takes out the first equal element.
                    mergedEntityList.remove(tweetItem);
                    dedupedStatusItems.add(tweetItem);
                }
            }
        }

        EventName section = EventName.of("home", "", "stream", "new_request", "convo_tweet_dedup");
        addScribeEntryIds(section, (List) dedupedStatusItems.toList());

        // The database phase runs only when a conversation entry exists; otherwise the deduped
        // list is the result and ids are logged at once.
        if (!convoEntityList.isEmpty()) {
            debugLogger.log("convoEntityList.size", convoEntityList.size());

            // Filled from stored rows, then updated by hoistEntries; args carry owner id and
            // timeline type for the row query.
            LongIntMap<Integer> mMergedConversations = new LongIntMap<>();
            String[] args = new String[]{
                String.valueOf(requestContext.ownerId),
                String.valueOf(requestContext.timelineType)
            };

            // run all database updates in one transaction
            SQLiteTransactionsKt.transaction(dbHelper.getWritableDatabase(), (database) -> this.processTimelineUpdate(mergedEntityList, args, mMergedConversations, convoEntityList, database));

        } else {
            this.items = mergedEntityList;
            flushPendingIds();
        }

        // In viewport-aware mode entries for which entryFilter.shouldRemove is true are dropped;
        // other modes keep the list as built.
        if (TextUtils2.getViewMode(requestContext.timelineType) == ViewMode.VIEWPORT_AWARE) {
            List<EventBase> visibleItems = CollectionUtils.newArrayListWithCapacity(this.items.size());

            for (EventBase e : items) {
                if (!entryFilter.shouldRemove(e)) {
                    visibleItems.add(e);
                }
            }

            this.items = visibleItems;
        }


        return this;
    }
}
