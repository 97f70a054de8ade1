/*
 * Reads and writes the per-user timeline database: timeline rows, search tokens, paging cursors,
 * statuses, users, direct-message card state and tracked events. Private static helpers fill a
 * ContentValues for a timeline row, with putDataRow as the shared base and the putDataTypeNN,
 * putDispensable and putTypedData variants setting the data type and sort position. Multi-row
 * writes such as saveTokens, saveCursor, saveDmCardState, saveExtendedProfile and
 * deleteTaggedUsers begin a transaction, mark it successful only after every step, and end it in a
 * finally block. Changed content URIs are added to a UriNotifier and published through
 * ChangeNotifier. Instances come from DatabaseHelperSubgraph, through forUser or getInstance.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;

import com.twitter.database.schema.TwitterSchema;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The schema type parameter lets getSchema() be cast to TwitterSchema, which supplies typed view
 * readers (TimelineEntityView, OwnerTimelineView, ListMappingView) and table writers alongside the
 * raw Database calls.
 */
public class DatabaseHelper2 extends SchemaDatabaseHelper<TwitterSchema> implements TimelineSource2 {
    /**
     * Used only by sendUrlBroadcast to send the prefetch broadcast.
     */
    private final Context context;

    /**
     * Builds a data-type-2 row marked dispensable and given container_sort_index Long.MIN_VALUE,
     * so it sorts below any container with a real index. putDataRow writes none of these two keys,
     * so the order of the puts does not matter.
     */
    private static void putDispensableMinSort(byte[] data, byte[] scribeContent, int flags, ContentValues values, int pinnedHeaderState) {
        values.put("is_dispensable", Integer.valueOf(1));
        values.put("container_sort_index", Long.MIN_VALUE);
        putDataRow(data, scribeContent, 2, flags, values, pinnedHeaderState);
    }

    /**
     * Sets only data_type 43 and the serialized carousel content; every other column must be
     * filled by the caller.
     */
    private static void putTypedData(ContentValues values, PagedCarouselEntry carouselData) {
        values.put("data_type", Integer.valueOf(43));
        values.put("data", ByteSerializer.toByteArray(carouselData.content, CarouselContent.SERIALIZER));
    }

    /**
     * Runs one delete per id, reusing a one-element argument array, so whereClause must hold
     * exactly one placeholder. Returns the total number of rows deleted, or 0 for an empty array.
     */
    private static Integer deleteByIds(long[] entityIds, String tableName, String whereClause, Database database) {
        String[] rawQueryArgs = new String[1];
        int deleted = 0;
        for (long id : entityIds) {
            rawQueryArgs[0] = String.valueOf(id);
            deleted += database.delete(tableName, whereClause, rawQueryArgs);
        }
        return deleted;
    }

    /**
     * Gets the helper for a given account from its DatabaseHelperSubgraph; getInstance does the
     * same for the current user.
     */
    public static DatabaseHelper2 forUser(UserIdentifier identifier) {
        return DatabaseHelperSubgraph.forUser(identifier).getDatabaseHelper();
    }

    /**
     * Same loop as deleteByIds, but it ignores the delete counts and always returns null.
     */
    private static UnitValue deleteByIdsQuietly(long[] ids, String tableName, String whereClause, Database database) {
        String[] whereArgs = new String[1];
        for (long id : ids) {
            whereArgs[0] = String.valueOf(id);
            database.delete(tableName, whereClause, whereArgs);
        }
        return null;
    }

    /**
     * Replaces the stored user tokens: deletes type-1 tokens and user group 15, then inserts the
     * new tokens in chunks of 100. It writes one tokens row per text and saves each chunk's users
     * with flag 15. The returned count is per token, not per row. For example, 250 tokens run as
     * chunks of 100, 100 and 50, and a token with three texts adds three rows but only 1 to the
     * count.
     */
    private int saveTokens(List<UserToken> tokens, long ownerId, UriNotifier notifier) {
        Database writableDatabase = getWritableDatabase();
        DbTransactions.begin(writableDatabase);
        int savedCount;
        try {
            // These deletes share the transaction with the inserts, so if anything throws before
            // setTransactionSuccessful the old tokens and group stay in place.
            deleteTokens(1);
            deleteUserGroups(15);
            List<TwitterUser> users = new ArrayList<>();
            ListChunkIterator chunkIterator = new ListChunkIterator<>(100, tokens);
            savedCount = 0;
            while (chunkIterator.hasNext()) {
                // The list is reused for each chunk; clearing it keeps insertTweetsWithFlag to
                // that chunk's users only.
                users.clear();
                for (UserToken token : (List<UserToken>) chunkIterator.next()) {
                    // A token with no texts is skipped completely: it gets no row, its user is not
                    // saved, and it is not counted.
                    if (!token.texts.isEmpty()) {
                        int weight = token.weight;
                        TwitterUser user = token.user;
                        long userId = user.userId;
                        users.add(user);
                        // One ContentValues serves every text of the token; each pass overwrites
                        // text and repeats the same weight, type, ref_id and result_context.
                        ContentValues values = new ContentValues();
                        for (String text : token.texts) {
                            values.put("text", text);
                            values.put("weight", Integer.valueOf(weight));
                            values.put("type", Integer.valueOf(1));
                            values.put("ref_id", Long.valueOf(userId));
                            SearchResultContext resultContext = token.resultContext;
                            if (resultContext != null) {
                                values.put("result_context", ByteSerializer.toByteArray(resultContext, SearchResultContext.SERIALIZER));
                            }
                            DatabaseExtensionsKt.insertSafely(writableDatabase, "tokens", values);
                        }
                        // Incremented once per token after all its texts are inserted.
                        savedCount++;
                    }
                }
                if (!users.isEmpty()) {
                    // The owner id is passed through, and -1 and the nulls are passed for the
                    // remaining arguments; the call only runs when the chunk had at least one
                    // token with texts.
                    insertTweetsWithFlag(users, ownerId, 15, -1L, null, null, true, notifier);
                }
            }
            // Reached only after every chunk succeeds; the finally block ends the transaction
            // either way.
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
        return savedCount;
    }

    /**
     * Base filler for a timeline row. It nulls data_type_group, data_type_tag,
     * entity_flattening_id and tombstone_info, zeroes data_id and instance_data_id, and clears the
     * social context, so a reused ContentValues carries no stale values from an earlier row in
     * those columns.
     */
    private static void putDataRow(byte[] data, byte[] scribeContent, int dataType, int flags, ContentValues values, int pinnedHeaderState) {
        values.put("data_type", Integer.valueOf(dataType));
        values.putNull("data_type_group");
        values.putNull("data_type_tag");
        values.putNull("entity_flattening_id");
        values.put("data_id", Integer.valueOf(0));
        values.put("instance_data_id", Integer.valueOf(0));
        values.put("data", data);
        values.put("flags", Integer.valueOf(flags));
        values.put("scribe_content", scribeContent);
        values.put("pinned_header_state", Integer.valueOf(pinnedHeaderState));
        values.putNull("tombstone_info");
        putSocialContext(values, null);
    }

    /**
     * Combines the booleans into one bit mask, with exactly one of 4 (visible) or 2 (not visible)
     * always set. Example: dispensable and viewed, everything else false, gives 8192 | 2 | 4096 =
     * 12290.
     */
    private static int buildFlags(boolean isDispensable, boolean visibility, boolean insertViewUpdate, boolean hasBeenViewed, boolean extendedFlag) {
        return (isDispensable ? 8192 : 0) | (visibility ? 4 : 2) | (insertViewUpdate ? 16384 : 0) | (hasBeenViewed ? 4096 : 0) | (extendedFlag ? 33554432 : 0);
    }

    /**
     * Deletes the timeline rows matching the identifier's selection and entityId, and returns that
     * count. When useEntityGroup is set and entityGroupId is non-empty, it reads every row of that
     * group through TimelineEntityView, selected by group id alone. It also deletes the group's
     * rows if the group exists and holds no other data types.
     */
    private Integer deleteTimelineEntries(TimelineIdentifier where, String entityId, boolean useEntityGroup, String entityGroupId, Database database) {
        int deleted = database.delete("timeline", ContentValueBuilder.and(where.getSelection(), ContentValueBuilder.equalsArg("entity_id")), new String[]{entityId});
        if (useEntityGroup && StringUtilsKt.isNotEmpty(entityGroupId)) {
            Cursor2 query = ((TwitterSchema) getSchema()).getSource(TimelineEntityView.class).getReader()
                    .query(((ModelQuery.Builder) new ModelQuery.Builder().where(ContentValueBuilder.equalsArg("timeline_entity_group_id"), new String[]{entityGroupId})).build());
            try {
                if (query.moveToFirst()) {
                    // The group itself is only removed when all of its rows have data type 2, 13 or 18.
                    boolean hasOtherRows;
                    // Stops at the first row with any other data type. Example: types [2, 18] end
                    // with hasOtherRows false and the group is deleted; types [2, 1] stop at 1 and
                    // the group is kept.
                    while (true) {
                        int dataType = ((TimelineEntityView.Row) query.getRow()).getDataType();
                        if (dataType != 2 && dataType != 13 && dataType != 18) {
                            hasOtherRows = true;
                            break;
                        }
                        if (!query.moveToNext()) {
                            hasOtherRows = false;
                            break;
                        }
                    }
                    if (!hasOtherRows) {
                        deleted += database.delete("timeline", ContentValueBuilder.and(where.getSelection(), ContentValueBuilder.equalsArg("entity_group_id")), new String[]{entityGroupId});
                    }
                }
            } catch (Throwable e) {
                if (query != null) {
                    try {
                        query.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                }
                throw e;
            }
            query.close();
        }
        return deleted;
    }

    /**
     * Public pass-through to shouldInsert with the same arguments.
     */
    public static boolean checkEligibility(Target2 request, ItemBinderMatchers matchers, EventBase event) {
        return shouldInsert(request, matchers, event);
    }

    /**
     * Data type 18 with only the viewed bit 4096 as flags and pinned header state 0.
     */
    private static void putDataType18(byte[] data, byte[] scribeContent, ContentValues values, boolean hasBeenViewed) {
        putDataRow(data, scribeContent, 18, hasBeenViewed ? 4096 : 0, values, 0);
    }

    public static DatabaseHelper2 getInstance() {
        return DatabaseHelperSubgraph.forCurrentUser().getDatabaseHelper();
    }

    /**
     * Returns 0 without touching the database when groupId is null or empty; otherwise returns the
     * number of rows deleted for that group under the identifier's selection.
     */
    private static Integer deleteByGroup(String groupId, TimelineIdentifier where, Database database) {
        return StringUtilsKt.isNotEmpty(groupId) ? 0 + database.delete("timeline", ContentValueBuilder.and(where.getSelection(), ContentValueBuilder.equalsArg("entity_group_id")), new String[]{groupId}) : 0;
    }

    /**
     * Unless request.ignoreExisting is set, scans the stored timeline rows for the request's
     * owner, type and optional tag. Each stored entity id found in timelineEntitiesMap whose event
     * the filter does not exclude goes into dedupedIds. Non-composite matches are queued for a
     * remove scribe, and tracked ones are marked in trackedEntities. Module entities are also
     * collected. It then deletes through the tracker, brackets each delete with report markers,
     * and sends one scribe per removed event. With ignoreExisting set, only what dedupedIds
     * already held is deleted and no scribe is sent.
     */
    private void removeStaleTimelineEntities(Target2 request, ErrorReport report, int timelineKind, Database database,
            Map<String, EventBase> timelineEntitiesMap, TimelineEntityTracker tracker, CollectionUtils2<String> dedupedIds,
            ItemBinderMatchers<EventBase, Boolean> trackedEntities, EventFilter filter) {
        CollectionUtils2 moduleEntityIds = CollectionUtils2.create();
        CollectionUtils2 removedEvents = CollectionUtils2.create();
        if (!request.ignoreExisting) {
            String[] whereArgs;
            String where;
            // A non-null timelineTag adds a third condition, so only rows of that tag are
            // compared.
            if (request.timelineTag != null) {
                whereArgs = new String[]{String.valueOf(request.ownerId), String.valueOf(request.type), request.timelineTag};
                where = "owner_id=? AND type=? AND timeline_tag=?";
            } else {
                whereArgs = new String[]{String.valueOf(request.ownerId), String.valueOf(request.type)};
                where = "owner_id=? AND type=?";
            }
            Cursor cursor = database.query(QueryBuilder.from("timeline").columns(TimelineEntityIdColumns.PROJECTION).where(where, whereArgs).build());
            try {
                while (cursor.moveToNext()) {
                    // Column 0 of TimelineEntityIdColumns.PROJECTION holds the entity id that is
                    // looked up in the incoming map.
                    String entityId = cursor.getString(0);
                    EventBase event = timelineEntitiesMap.get(entityId);
                    if (event != null && !filter.isExcluded(event)) {
                        dedupedIds.add(entityId);
                        if (!(event instanceof CompositeEvent)) {
                            if (tracker.isTracked(event)) {
                                trackedEntities.put(event, Boolean.TRUE);
                            }
                            removedEvents.add(event);
                        }
                        if (isModuleEntity(timelineKind, event)) {
                            moduleEntityIds.add(entityId);
                        }
                    }
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                }
                throw e;
            }
            cursor.close();
        }
        // Sizes and BEGIN/END markers go into the error report so that a failure report shows how
        // far the delete steps got.
        report.put("dedupedTimelineEntities.size", dedupedIds.size());
        report.put("timelineEntitiesMap.size", timelineEntitiesMap.size());
        report.put("deleteTimelineEntities", "BEGIN");
        tracker.deleteEntities(dedupedIds.build());
        report.put("deleteTimelineEntities", "END");
        report.put("deleteTimelineModuleEntities", "BEGIN");
        tracker.deleteModuleEntities((List) moduleEntityIds.build());
        report.put("deleteTimelineModuleEntities", "END");
        // One namespace, built from the timeline type name, is shared by every removed-entity
        // scribe.
        ScribeEventNamespace namespace = ScribeEventNamespace.of(getTimelineTypeName(request.type), "", "stream", "existing_timeline", "remove");
        for (EventBase event : (List<EventBase>) removedEvents.build()) {
            new EntityRemovedScribe(event, namespace).send();
        }
    }

    /**
     * Map key for an entry state: its entry id as a decimal string.
     */
    private static String keyOf(TimelineEntryState state) {
        return String.valueOf(state.entry.id);
    }

    private static void putDataType35(ContentValues values, InterestTopic interestTopic, VersionTag preferenceData) {
        values.put("data_type", Integer.valueOf(35));
        values.put("data_id", Long.valueOf(interestTopic.id));
        values.put("data", ByteSerializer.toByteArray(preferenceData, VersionTag.SERIALIZER));
    }

    private static boolean isStateOne(TimelineEntryState state) {
        return state.status == 1;
    }

    /**
     * Converts refId with toStringOrNull and delegates to deleteCursor, which picks the IS NULL
     * form when that result is null.
     */
    public static void invalidateCursor(Database dbHelper, long ownerId, int type, int kind, long refId) {
        deleteCursor(dbHelper, ownerId, type, kind, toStringOrNull(refId));
    }

    /**
     * Delegates to putDataType35 with the page's topic and version tag.
     */
    private static void putExtendedData(ContentValues values, TopicPage topicModuleData) {
        putDataType35(values, topicModuleData.topic, topicModuleData.versionTag);
    }

    /**
     * Writes a just-composed tweet into local timelines. If no statuses row has its id, the user
     * and the status are inserted first, counting 1. A promoted retweet gets disclosure type
     * Earned, and an attached composer state is applied. A single TimelineRow keyed by the group
     * status id is then inserted into the matching timeline types, and STATUSES_URI is notified
     * only when something was inserted. If the query returns a null cursor, nothing is written.
     */
    private UnitValue insertPreviewStatus(ApiTweet tweet, UriNotifier notifier, MessageItem item, boolean isPreview, long ownerId, Database database) {
        ApiTweet adjustedTweet = tweet;
        Logger7.log("DatabaseHelper", "insertPreviewStatus: " + tweet.getStatus().getId());
        QueryBuilder queryBuilder = QueryBuilder.from("statuses").columns(new String[]{"_id"});
        String[] whereArgs = new String[1];
        String statusId = String.valueOf(tweet.getStatus().getId());
        int insertedCount = 0;
        whereArgs[0] = statusId;
        Cursor cursor = database.query(queryBuilder.where("status_id=?", whereArgs).build());
        if (cursor != null) {
            int statusInserted;
            try {
                if (!cursor.moveToFirst()) {
                    CollectionUtils2 users = CollectionUtils2.create();
                    users.add(tweet.user);
                    insertTweetsWithFlag((Collection) users.build(), -1L, -1, -1L, null, null, true, notifier);
                    ContentValues values = new ContentValues();
                    putStatusValues(tweet.getStatus(), values);
                    // Counts 1 only when insertSafely reports a positive row id.
                    statusInserted = DatabaseExtensionsKt.insertSafely(database, "statuses", values) > 0L ? 1 : 0;
                } else {
                    statusInserted = 0;
                }
            } finally {
                cursor.close();
            }
            RetweetedStatus retweetedStatus = tweet.getStatus().getRetweetedStatus();
            PromotedTweetInfo promotedInfo = tweet.getPromotedInfo();
            if (retweetedStatus != null && promotedInfo != null) {
                PromotedTweetInfo earnedInfo = new PromotedTweetInfo.Builder(promotedInfo).setDisclosureType("Earned").build();
                adjustedTweet = new ApiTweet.Builder(tweet).setPromotedInfo(earnedInfo).build();
            }
            TweetPreviewInfo previewInfo = item != null ? item.metadata : null;
            if (item != null) {
                ComposerState composerState = item.composerState;
                if (composerState instanceof ComposerState.Attached) {
                    adjustedTweet = applyComposerState(adjustedTweet, (ComposerState.Attached) composerState);
                }
            }
            List rows = CollectionUtils2.of((TimelineRow) new TimelineRow.Builder().setTweet(adjustedTweet)
                    .setCreatedAt(adjustedTweet.createdAtMillis).setEntityId(adjustedTweet.getStatus().getGroupStatusId(true))
                    .setStringId(Long.toString(adjustedTweet.getStatus().getGroupStatusId(true)))
                    .setPreview(isPreview).build());
            // A quote tweet goes to type 57 under the quote's timeline tag, to type 55 and to the
            // modules; it skips the type-27, type-28, conversation and per-type steps below.
            if (tweet.getStatus().quoteInfo != null) {
                insertedCount = statusInserted
                        + getStatusCount(new Target2.Builder().rows(rows).ownerId(ownerId).type(57).timelineTag(tweet.getStatus().quoteInfo.getTimelineTag()).build())
                        + getStatusCount(new Target2.Builder().rows(rows).ownerId(ownerId).type(55).build())
                        + updateModules(ownerId, rows, previewInfo);
            } else {
                insertedCount = statusInserted + getStatusCount(new Target2.Builder().rows(rows).ownerId(ownerId).type(27).build());
                // Type 28 takes retweets, non-replies and self-replies. Example: a non-retweet
                // with inReplyToStatusId 5 whose inReplyToUserId differs from the author is not
                // added.
                if (tweet.getStatus().getRetweetedStatus() != null || adjustedTweet.getStatus().inReplyToStatusId <= 0L
                        || adjustedTweet.getStatus().inReplyToStatusId > 0L
                        && adjustedTweet.getStatus().inReplyToUserId == adjustedTweet.user.userId) {
                    insertedCount += getStatusCount(new Target2.Builder().rows(rows).ownerId(ownerId).type(28).build());
                }
                if (tweet.getStatus().getRetweetedStatus() == null) {
                    // Only non-retweets are added to the type-14 conversation.
                    insertConversation(ownerId, 14, adjustedTweet);
                }
                for (Integer timelineType : TweetTypeChecker.timelineTypes()) {
                    int type = timelineType;
                    boolean alreadyInserted;
                    // For a retweet, a type is skipped when the owner's timeline already has a
                    // data_type 1 row whose data_id equals the status id. The check uses getId(),
                    // while the row is keyed by the group status id.
                    if (retweetedStatus != null) {
                        long id = tweet.getStatus().getId();
                        alreadyInserted = ((TwitterSchema) getSchema()).getSource(OwnerTimelineView.class).getReader()
                                .count(ContentValueBuilder.and(ContentValueBuilder.equalsArg("owner_id"), ContentValueBuilder.equalsArg("type"),
                                        ContentValueBuilder.equalsValue("data_type", 1), ContentValueBuilder.equalsArg("data_id")),
                                        ownerId, type, id) > 0;
                    } else {
                        alreadyInserted = false;
                    }
                    if (!alreadyInserted) {
                        insertedCount += getStatusCount(new Target2.Builder().rows(rows).ownerId(ownerId).type(type).build());
                    }
                    // Runs on each iteration, so the modules update is counted once per timeline
                    // type, whether or not the row was inserted for that type.
                    insertedCount += updateModules(ownerId, rows, previewInfo);
                }
            }
        }
        if (notifier != null && insertedCount > 0) {
            notifier.addUri(TimelineEvent2.STATUSES_URI);
            ChangeNotifier.notifyDefault(notifier);
        }
        return null;
    }

    /**
     * A null refId needs the IS NULL form, because in SQL ref_id=? never matches a NULL column.
     * The log line is written only when debug is on and a row was removed.
     */
    private static void deleteCursor(Database db, long ownerId, int type, int kind, String refId) {
        int rowsDeleted;
        if (refId != null) {
            rowsDeleted = db.delete("cursors", "owner_id=? AND type=? AND kind=? AND ref_id=?",
                    new String[]{String.valueOf(ownerId), String.valueOf(type), String.valueOf(kind), refId});
        } else {
            rowsDeleted = db.delete("cursors", "owner_id=? AND type=? AND kind=? AND ref_id IS NULL",
                    new String[]{String.valueOf(ownerId), String.valueOf(type), String.valueOf(kind)});
        }
        if (Logger7.isDebugEnabled() && rowsDeleted > 0) {
            Logger7.log("DatabaseHelper", "Invalidated cursor: " + kind);
        }
    }

    /**
     * Data type 13 marked dispensable and given container_sort_index Long.MAX_VALUE, so it sorts
     * above any other container index; pinned header state is 0.
     */
    private static void putDispensableMaxSort(byte[] data, byte[] scribeContent, ContentValues values, int flags) {
        values.put("is_dispensable", Integer.valueOf(1));
        values.put("container_sort_index", Long.MAX_VALUE);
        putDataRow(data, scribeContent, 13, flags, values, 0);
    }

    /**
     * Builds a preview tweet from a draft and writes it through applyStatusUpdate as a preview.
     * The tweet gets an id from nextPreviewStatusId, the current time, the reply id, geo data,
     * language en and the card URL. It then tags the status_groups row of that tweet with the
     * draft id and any media not yet uploaded, and returns the group status id.
     */
    private Long insertDraftPreview(MessageItem item, TwitterUser user, Database database) {
        GeoTag geoTag = item.geoTag;
        long inReplyToStatusId = item.inReplyToStatusId;
        TweetEntities entities = null;
        Tweet2 inReplyToTweet;
        // The replied-to tweet is read only for positive ids; if getTweet finds nothing, the
        // status keeps inReplyToStatusId but gets no mentions or reply user.
        if (inReplyToStatusId > 0L) {
            inReplyToTweet = getTweet(inReplyToStatusId);
        } else {
            inReplyToTweet = null;
        }
        // A null draft text becomes an empty string; surrounding whitespace is trimmed.
        String text = StringUtils.nullToEmpty(item.text).trim();
        long previewStatusId = nextPreviewStatusId(database);
        TweetStatus.Builder statusBuilder = new TweetStatus.Builder().setId(previewStatusId).setCreatedAt(Clocks.currentTimeMillis())
                .setInReplyToStatusId(item.inReplyToStatusId)
                .setCoordinates(geoTag != null ? geoTag.getCoordinates() : null)
                .setPlaceId(geoTag != null ? geoTag.getPlaceId() : null)
                .setLang("en");
        DraftCard card = item.card;
        if (card != null) {
            statusBuilder.setCardUrl(card.url);
        }
        if (inReplyToTweet != null) {
            // Reply mentions come from the replied-to tweet with the author's own username and the
            // draft's excluded user ids passed in.
            MentionList mentions = MentionList.of(ReplyMentions.build(inReplyToTweet, user.getUsername(), item.excludedUserIds));
            entities = new TweetEntities.Builder().setMentions(mentions).build();
            statusBuilder.setInReplyToUserId(inReplyToTweet.getUserId()).setInReplyToScreenName(inReplyToTweet.getScreenName());
        }
        statusBuilder.setContent(new TweetContent(text, entities));
        ApiTweet tweet = new ApiTweet.Builder().setStatus(statusBuilder).setUser(user).build();
        applyStatusUpdate(tweet, user.userId, null, item, true);
        ContentValues values = new ContentValues();
        values.put("preview_draft_id", Long.valueOf(item.draftId));
        CollectionUtils2 editableMedia = CollectionUtils2.create();
        for (DraftMedia media : item.media) {
            // Only media with uploadState 0 are kept, each converted with toEditable(1);
            // preview_media is written only when at least one is left.
            if (media.uploadState == 0) {
                editableMedia.add(media.toEditable(1));
            }
        }
        if (!editableMedia.isEmpty()) {
            values.put("preview_media", serializeToBytes((List) editableMedia.build(), CollectionSerializers.listOf(EditableMedia.SERIALIZER)));
        }
        // Runs after applyStatusUpdate; if no status_groups row matches the group status id, the
        // update changes nothing and the preview fields are not stored.
        database.update("status_groups", 0, values, "g_status_id=?", new String[]{String.valueOf(tweet.getStatus().getGroupStatusId(true))});
        return tweet.getStatus().getGroupStatusId(true);
    }

    /**
     * Collects event ids from the user's list mappings of type 1 or 2, plus the data ids of every
     * timeline row with data type 36, which is not filtered by user. It then deletes all tracked
     * events with those ids. The set removes duplicates found by both queries.
     */
    private void removeTrackedEvents(long userId, Database database) {
        ModelQuery listQuery = ((ModelQuery.Builder) new ModelQuery.Builder()
                .whereValues("list_mapping_list_mapping_user_id=? AND list_mapping_list_mapping_type IN (1,2)", new Object[]{userId}))
                .build();
        TableReader listReader = ((TwitterSchema) getSchema()).getSource(ListMappingView.class).getReader();
        SetBuilder eventIds = SetBuilder.create();
        Cursor2 listCursor = listReader.query(listQuery);
        try {
            while (listCursor.moveToNext()) {
                eventIds.add(((ListMappingView.Row) listCursor.getRow()).getEventId());
            }
        } catch (Throwable e) {
            if (listCursor != null) {
                try {
                    listCursor.close();
                } catch (Throwable e1) {
                    e.addSuppressed(e1);
                }
            }
            throw e;
        }
        listCursor.close();
        Cursor2 timelineCursor = ((TwitterSchema) getSchema()).getSource(TimelineEntityView.class).getReader()
                .query(((ModelQuery.Builder) new ModelQuery.Builder().whereValues("timeline_data_type=?", new Object[]{36})).build());
        try {
            while (timelineCursor.moveToNext()) {
                // Data ids are numeric, so they are turned into strings to match the event ids
                // taken from the list mappings.
                eventIds.add(String.valueOf(((TimelineEntityView.Row) timelineCursor.getRow()).getDataId()));
            }
        } catch (Throwable e) {
            if (timelineCursor != null) {
                try {
                    timelineCursor.close();
                } catch (Throwable e1) {
                    e.addSuppressed(e1);
                }
            }
            throw e;
        }
        timelineCursor.close();
        ((TwitterSchema) getSchema()).getWriter(TrackedEventsTable.class).delete(ContentValueBuilder.in("ev_id", (Iterable) eventIds.build()));
    }

    /**
     * Sets flags, data type 27, and the serialized template content, navigation URL and scribe
     * content; other row columns are left to the caller.
     */
    private static void putDataType27(ContentValues values, TemplateEntry templateData, int flags) {
        values.put("flags", Integer.valueOf(flags));
        values.put("data_type", Integer.valueOf(27));
        values.put("data", serializeToBytes(templateData.content, TemplateContent.SERIALIZER));
        values.put("navigation_url", serializeToBytes(templateData.navigationUrl, MediaEvent.SERIALIZER));
        values.put("scribe_content", serializeToBytes(templateData.scribeContent, ClientEventInfo.SERIALIZER));
    }

    /**
     * Sends nothing for an empty set; otherwise sends the URLs as a string array in an ordered
     * broadcast guarded by the broadcast permission.
     */
    private void sendUrlBroadcast(Set urls) {
        if (!urls.isEmpty()) {
            String[] urlArray = new String[urls.size()];
            urls.toArray(urlArray);
            this.context.sendOrderedBroadcast(new Intent(TimelineEvent2.ACTION_PREFETCH_URLS).putExtra("url", urlArray), TimelineEvent2.BROADCAST_PERMISSION);
        }
    }

    /**
     * Upserts the paging cursor for owner, type, kind and refId. It updates first and inserts only
     * when no row changed. A null next makes the call a no-op that neither writes nor deletes. An
     * SQLException on insert is reported, not thrown, and the transaction is still marked
     * successful.
     */
    public static void saveCursor(Database dbHelper, int kind, int type, long ownerId, String refId, String next) {
        if (next != null) {
            ContentValues cursorValues = new ContentValues();
            cursorValues.put("kind", Integer.valueOf(kind));
            cursorValues.put("type", Integer.valueOf(type));
            cursorValues.put("owner_id", Long.valueOf(ownerId));
            String selection;
            String[] selectionArgs;
            // A null refId is stored as NULL and matched with IS NULL, in the same way as
            // deleteCursor.
            if (refId != null) {
                cursorValues.put("ref_id", refId);
                selection = "owner_id=? AND type=? AND kind=? AND ref_id=?";
                selectionArgs = new String[]{String.valueOf(ownerId), String.valueOf(type), String.valueOf(kind), refId};
            } else {
                cursorValues.putNull("ref_id");
                selection = "owner_id=? AND type=? AND kind=? AND ref_id IS NULL";
                selectionArgs = new String[]{String.valueOf(ownerId), String.valueOf(type), String.valueOf(kind)};
            }
            cursorValues.put("next", next);
            DbTransactions.begin(dbHelper);
            try {
                if (dbHelper.update("cursors", 0, cursorValues, selection, selectionArgs) == 0) {
                    try {
                        dbHelper.insert("cursors", 0, cursorValues);
                    } catch (SQLException sqlex) {
                        ErrorReporter.report(new ErrorReport(sqlex).put("cursor.kind", kind).put("cursor.type", type).put("cursor.ownerId", ownerId).put("cursor.refId", refId).put("cursor.next", next));
                    }
                }
                dbHelper.setTransactionSuccessful();
            } finally {
                dbHelper.endTransaction();
            }
            Logger7.log("DatabaseHelper", "Saved cursor for type: " + type + ", kind: " + kind + ", refId " + refId + ", next: " + next);
        }
    }

    /**
     * Reads the largest sort_index stored for the owner and timeline type through
     * getMaxColumnForOwnerType.
     */
    public long getSortIndex(long myId, int timeLine) {
        return getMaxColumnForOwnerType("sort_index", myId, timeLine, 0L);
    }

    /**
     * Upserts the card state keyed by message id, card id and conversation id: it updates first
     * and inserts only if no row changed. The notifier URI is added after the transaction is
     * marked successful.
     */
    public void saveDmCardState(long cardId, long messageId, String conversationId, CardState cardState, UriNotifier notifier) {
        Database writableDatabase = getWritableDatabase();
        DbTransactions.begin(writableDatabase);
        try {
            ContentValues values = new ContentValues(4);
            values.put("card_id", Long.valueOf(cardId));
            values.put("card_message_id", Long.valueOf(messageId));
            values.put("card_conversation_id", conversationId);
            values.put("card_state", ByteSerializer.toByteArray(cardState, CardState.SERIALIZER));
            if (writableDatabase.update("dm_card_state", 0, values,
                    "card_message_id=? AND card_id=? AND card_conversation_id=?",
                    new String[]{String.valueOf(messageId), String.valueOf(cardId), conversationId}) <= 0) {
                DatabaseExtensionsKt.insertSafely(writableDatabase, "dm_card_state", values);
            }
            writableDatabase.setTransactionSuccessful();
            if (notifier != null) {
                notifier.addUri(((TimelineEvent2.DmCardStates) null).CONTENT_URI);
            }
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Updates only an existing users row and never inserts. The Users collection URI is notified
     * for any change, and the per-user URI only when exactly one row changed.
     */
    public void saveExtendedProfile(long userId, ExtendedProfile extendedProfile, UriNotifier notifier) {
        Logger7.log("DatabaseHelper", "saveExtendedProfile: " + userId + " extendedProfile: " + extendedProfile);
        Database writableDatabase = getWritableDatabase();
        DbTransactions.begin(writableDatabase);
        try {
            ContentValues values = new ContentValues();
            values.put("extended_profile_fields", serializeToBytes(extendedProfile, ExtendedProfile.SERIALIZER));
            int update = writableDatabase.update("users", 0, values, "user_id=?", new String[]{String.valueOf(userId)});
            writableDatabase.setTransactionSuccessful();
            if (notifier != null && update > 0) {
                notifier.addUri(TimelineEvent2.Users.CONTENT_URI);
                if (update == 1) {
                    notifier.addUri(ContentUris.withAppendedId(TimelineEvent2.Users.CONTENT_ID_URI_BASE, userId));
                }
            }
        } finally {
            writableDatabase.endTransaction();
        }
    }

    /**
     * Loads the status content, removes tagged users through TaggedUsers.removeAll, and rebuilds
     * the entities with the new tagged list. Each entity type's data is copied over, and the
     * content is written back. Statuses are notified only if a row was updated. The transaction is
     * marked successful even when nothing changed.
     */
    public void deleteTaggedUsers(long statusId, long ownerId, List<Long> userIds, Set<Long> removedUserIds, UriNotifier notifier) {
        Logger7.log("DatabaseHelper", "Delete tagged users: " + removedUserIds + ", status: " + statusId);
        String[] whereArgs = {String.valueOf(statusId)};
        Database writableDatabase = getWritableDatabase();
        DbTransactions.begin(writableDatabase);
        try {
            Cursor cursor = writableDatabase.query(QueryBuilder.from("statuses").columns(StatusContentColumns.PROJECTION).where("status_id=?", whereArgs).build());
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // Column 1 of StatusContentColumns.PROJECTION is the serialized
                        // TweetContent; a content without tagged users is left untouched.
                        TweetContent content = ByteSerializer.fromByteArray(cursor.getBlob(1), TweetContent.SERIALIZER);
                        if (content != null && !content.getEntities().getTaggedUsers().isEmpty()) {
                            TaggedUserList taggedUsers = TaggedUsers.removeAll(content.getEntities().getTaggedUsers(), userIds, removedUserIds);
                            // The helper returns the same list when nothing was removed.
                            if (content.getEntities().getTaggedUsers() != taggedUsers) {
                                TweetEntities entities = new TweetEntities.Builder(content.getEntities()).setTaggedUsers(taggedUsers).build();
                                ItemBinderMatchers entityData = ItemBinderMatchers.create();
                                // Copies the existing data for every entity type, so the rebuilt
                                // TweetContent keeps everything except the tagged-user change.
                                for (EntityType entityType : TweetEntities.allTypes(entities)) {
                                    entityData.put(entityType, content.getEntityData(entityType));
                                }
                                ContentValues values = new ContentValues();
                                values.put("content", serializeToBytes(new TweetContent(content.getText(), entities, (Map) entityData.build()), TweetContent.SERIALIZER));
                                if (writableDatabase.update("statuses", 0, values, "status_id=?", whereArgs) > 0
                                        && notifier != null) {
                                    notifier.addUri(TimelineEvent2.STATUSES_URI);
                                    ChangeNotifier.notifyDefault(notifier);
                                }
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
            writableDatabase.setTransactionSuccessful();
        } finally {
            writableDatabase.endTransaction();
        }
    }
}
