/*
 * Keeps one user's timeline database: it turns timeline entries, tweets and other content into
 * ContentValues rows tagged with numeric data_type codes, runs queries such as maximum values and
 * weighted-user search, and does upkeep such as marking rows read, rewiring reply links, deleting
 * status groups, orphaned entities and broken join rows, and dropping database files of other
 * versions. Database files are named "<userId>-<version>.db", and the helper keeps only version 61
 * for its user. Most multi-step writes share one pattern: DbTransactions.beginTransaction, the
 * writes, setTransactionSuccessful, then endTransaction in a finally block, so a throw skips the
 * success mark. Change notifiers are only told when at least one row changed.
 */
package unnamed;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.twitter.database.schema.TwitterSchema;
import com.twitter.util.InvalidDataException;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DatabaseHelper extends SchemaDatabaseHelper<TwitterSchema> implements TimelineDatabase {
    /**
     * Row query built once from BROKEN_JOIN_SELECTION and reused by cleanBrokenJoins to find
     * timeline rows to report and delete.
     */
    private static final SqlQuery BASE_QUERY = ((SqlQuery.Builder) new SqlQuery.Builder().select(DatabaseHelper.BROKEN_JOIN_SELECTION)).build();
    /**
     * Its id both picks the database files that belong to this user and rebuilds the file name to
     * delete.
     */
    private final UserIdentifier userIdentifier;
    /**
     * Used to list and delete database files and passed to broadcastUrls.
     */
    private final Context context;
    /**
     * Handed to each TopicStore that mergeTopics creates.
     */
    private final EntityMapper dataStore;

    /**
     * Largest value of the given timeline column among rows with this owner and type, or
     * defaultValue when there is none; both ids are bound as string arguments.
     */
    private long getMaxColumnForOwnerType(String column, long ownerId, int type, long defaultValue) {
        return queryMaxLong("owner_id=? AND type=?", new String[] { String.valueOf(ownerId), String.valueOf(type) }, column, defaultValue);
    }

    /**
     * Passes the names, together with this helper's context, to broadcastUrls.
     */
    private void deleteDatabaseSet(Set names) {
        broadcastUrls(names, this.context);
    }

    public static void putSocialContext(ContentValues values, SocialContextData socialContext) {
        values.put("social_context", serializeToBytes(socialContext, SocialContextData.SERIALIZER));
    }

    /**
     * MAX over no matching rows gives a single NULL row, so the code checks that column 0 has
     * Cursor.FIELD_TYPE_INTEGER (1) before reading it; a NULL or non-integer result returns
     * defaultValue. If reading throws, the cursor is closed, any close error is added as
     * suppressed, and the original error is rethrown; otherwise it is closed after the result is
     * read.
     */
    private long queryMaxLong(String selection, String[] selectionArgs, String column, long defaultValue) {
        Cursor cursor = getReadableDatabase().query(QueryBuilder.from("timeline").columns(new String[] { "MAX(" + column + ")" }).where(selection, selectionArgs).build());
        long result;
        try {
            result = (cursor.moveToFirst() && cursor.getType(0) == 1) ? cursor
                .getLong(0) : defaultValue;
        } catch (Throwable throwable) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    throwable.addSuppressed(closeError);
                }
            }
            throw throwable;
        }
        cursor.close();
        return result;
    }

    /**
     * Reads columns by position, so StatusColumns.COLUMNS must list _id, status id, reply status
     * id, reply user id and flags as indices 0 to 4. Each matching status has its reply links set
     * to -1 and bit 0x100 set in flags, and any status that replied to it is pointed at its parent
     * instead. Example: status 10 replies to status 5 by user 7, and status 11 replies to 10;
     * status 10 gets -1/-1, and status 11 gets 5/7. The return value adds up the row counts of
     * both updates.
     */
    private int resetRetweetReferences(SqlDatabase db, String selection, String[] selectionArgs) {
        int count = 0;
        Cursor cursor = db.query(QueryBuilder.from("statuses").columns(StatusColumns.COLUMNS).where(selection, selectionArgs).build());
        // With a null cursor no transaction is opened and 0 is returned.
        if (cursor != null) {
            DbTransactions.beginTransaction(db);
            try {
                while (cursor.moveToNext()) {
                    ContentValues values = new ContentValues();
                    long rowId = cursor.getLong(0);
                    long flags = cursor.getLong(4);
                    values.put("in_r_status_id", "-1");
                    values.put("in_r_user_id", "-1");
                    values.put("flags", Long.valueOf(flags | 0x100L));
                    count += db.update("statuses", 0, values, "_id=?", new String[] { String.valueOf(rowId) });
                    long statusId = cursor.getLong(1);
                    long replyStatusId = cursor.getLong(2);
                    long replyUserId = cursor.getLong(3);
                    // The same ContentValues is reused, so it is cleared here; without that, the
                    // second update would also write -1 links and the flag onto every reply row.
                    values.clear();
                    values.put("in_r_status_id", String.valueOf(replyStatusId));
                    values.put("in_r_user_id", String.valueOf(replyUserId));
                    count += db.update("statuses", 0, values, "in_r_status_id=?", new String[] { String.valueOf(statusId) });
                }
                db.setTransactionSuccessful();
            } finally {
                cursor.close();
                db.endTransaction();
            }
        }
        return count;
    }

    // Deletes this user's databases whose overall version is not 61.
    private void deleteOldDatabases() {
        String[] databaseNames = this.context.databaseList();
        for (String databaseName : databaseNames) {
            Integer version = parseDatabaseVersion(databaseName, this.userIdentifier.getId());
            // A name that does not parse for this user gives null and is left alone, so other
            // users' files and unrelated databases remain.
            if (version != null && version.intValue() != 61) {
                try {
                    // The file name is rebuilt from the user id and parsed version rather than
                    // taken from the list. A SQLiteException on delete is swallowed so the loop
                    // goes on to the next file.
                    this.context.deleteDatabase(buildDbFileName(this.userIdentifier.getId(), version.intValue()));
                } catch (SQLiteException ignored) {}

                // Only versions above 61 are reported as well: a breadcrumb, an
                // InvalidDataException and a db event are logged before the loop goes on.
                if (version.intValue() > 61) {
                    ErrorReporter3.getInstance().getBreadcrumbs().log("database_migration", "Found higher overall DB version " + version + ", deleting.");
                    ErrorReporter3.reportException(new InvalidDataException("Found DB with higher overall version"));

                    Logger2.logDbEvent("", "invalid_schema_version");
                }
            }
        }
    }

    /**
     * Fills a data_type 37 row: the record's data as a serialized blob and the id of its reference
     * as data_id.
     */
    private static void putData37Values(ContentValues values, ReferencedRecord record) {
        values.put("data_type", Integer.valueOf(37));
        values.put("data", BlobDecoder.serialize(record.data, ReferencedRecordData.SERIALIZER));
        values.put("data_id", Long.valueOf(record.ref.id));
    }

    /**
     * Newest updated_at for an owner and timeline type, or 0 when the cursor is null or has no
     * row. The cursor is closed in the finally block even when reading fails.
     */
    private long getLatestUpdatedAt(long ownerId, int type) {
        String[] selectionArgs = { String.valueOf(ownerId), String.valueOf(type) };
        Cursor cursor = getReadableDatabase().query(QueryBuilder.from("timeline").columns(new String[] { "MAX(updated_at)" }).where("owner_id=? AND type=?", selectionArgs).build());
        try {
            return (cursor != null && cursor.moveToFirst()) ? cursor
                .getLong(0) : 0L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds a WHERE clause from up to four optional parts joined with AND, then returns at most
     * limit rows from weighted_users, ordered by tokens_weight descending and then name. query
     * must not be null, as trim is called on it. An empty query and all three masks at 0 give a
     * null selection, which matches every row.
     */
    private List<TwitterUser> searchWeightedUsers(String query, int requiredFriendship, int anyFriendship, int limit, int requiredUserFlags) {
        String trimmedQuery = query.trim();

        SqlDatabase db = getReadableDatabase();
        StringBuilder stringBuilder = new StringBuilder();

        if (!TextUtils.isEmpty(trimmedQuery)) {

            // A leading '@' limits the match to username; otherwise the display name may also
            // match, either at its start or at the start of any word after a space. Example: query
            // "ann" gives (username LIKE 'ann%' OR name LIKE 'ann%' OR name LIKE '% ann%').
            boolean matchName = (trimmedQuery.charAt(0) != '@');
            String pattern = StringUtils.removeLeadingAt(trimmedQuery) + "%";
            // sqlEscapeString quotes the pattern and doubles any single quotes, so user text can
            // be placed in the SQL directly.
            String escapedPattern = DatabaseUtils.sqlEscapeString(pattern);

            stringBuilder.append("(username LIKE " + escapedPattern);

            if (matchName)
            {
                stringBuilder.append(" OR name LIKE " + escapedPattern + " OR name LIKE " + DatabaseUtils
                    .sqlEscapeString("% " + pattern));
            }

            stringBuilder.append(')');
        }

        if (requiredFriendship != 0) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(" AND ");
            }
            // Every bit of requiredFriendship must be set: a mask of 3 gives (friendship&3=3).
            stringBuilder.append("(friendship&").append(requiredFriendship).append('=').append(requiredFriendship).append(')');
        }

        if (anyFriendship != 0) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(" AND ");
            }
            // Unlike requiredFriendship, any one bit of anyFriendship is enough: a mask of 6
            // matches friendship 2, 4 or 6.
            stringBuilder.append("(friendship&").append(anyFriendship).append("!=0").append(')');
        }

        if (requiredUserFlags != 0) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(" AND ");
            }
            // As with requiredFriendship, every bit of requiredUserFlags must be set.
            stringBuilder.append("(user_flags&").append(requiredUserFlags).append('=').append(requiredUserFlags).append(')');
        }

        String selection = (stringBuilder.length() > 0) ? stringBuilder.toString() : null;
        Cursor cursor = db.query(QueryBuilder.from("weighted_users").columns(WeightedUsersColumns.COLUMNS).where(selection, (String[]) null).orderBy("tokens_weight DESC, name ASC").limit(String.valueOf(limit)).build());
        if (cursor != null) {
            ArrayList<TwitterUser> results = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    // Each row is turned into a TwitterUser by readStatusRow, and the cursor is
                    // closed in the finally block even when this throws.
                    results.add(readStatusRow(cursor));
                }

                return results;
            } finally {

                cursor.close();
            }
        }
        // A null cursor gives a new empty list, not null.
        return new ArrayList<TwitterUser>();
    }

    /**
     * A null timelineIds marks every row of this owner and type read with one update; otherwise
     * each id is updated by _id within the same transaction, and an empty array changes nothing.
     * The notifier, which may be null, is only called when at least one row changed.
     */
    private void markTimelineRead(long ownerId, int type, long[] timelineIds, ChangeNotifier notifier) {
        int updated = 0;
        Logger4.log("DatabaseHelper", "Marking timeline owned by: " + ownerId + ", of type: " + type + " as read.");
        SqlDatabase db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        try {
            ContentValues values = new ContentValues();
            values.put("is_read", Integer.valueOf(1));
            if (timelineIds == null) {
                updated += db.update("timeline", 0, values, "owner_id=? AND type=?", new String[] { String.valueOf(ownerId), String.valueOf(type) });
            } else {

                for (long timelineId : timelineIds) {
                    updated += db.update("timeline", 0, values, "_id=?", new String[] { String.valueOf(timelineId) });
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (updated > 0 && notifier != null) {
            NotifierUtils.notifyDefault(notifier);
        }
    }

    /**
     * Serializes the value with the given serializer and passes the bytes through limitBlobSize;
     * every blob column written by putTimelineEntryValues and putRawData goes through here.
     */
    public static <T> byte[] serializeToBytes(T value, Serializer<T> serializer) {
        return limitBlobSize(BlobDecoder.serialize(value, serializer));
    }

    /**
     * The same selectionArgs are bound to both selections, so both must use the same placeholders.
     * useCursor chooses which of the two timeline deletion helpers runs. The timeline rows and the
     * status_groups rows are removed in one transaction, and the return value is the sum of the
     * two counts.
     */
    private int deleteStatusGroups(String timelineSelection, String groupSelection, String[] selectionArgs, boolean useCursor) {
        SqlDatabase db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        try {
            int deleted = useCursor ? deleteTimelineCursorRows(timelineSelection, selectionArgs) : deleteTimelineRowsForQuery(timelineSelection, selectionArgs);

            deleted += db.delete("status_groups", groupSelection, selectionArgs);

            db.setTransactionSuccessful();
            return deleted;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Fills a data_type 38 row: the carousel header as the data blob and the id of its items as
     * data_id.
     */
    private static void putData38Values(ContentValues values, StoryCarousel carousel) {
        values.put("data_type", Integer.valueOf(38));
        values.put("data", BlobDecoder.serialize(carousel.header, MapsResult.SERIALIZER));
        values.put("data_id", Long.valueOf(carousel.items.id));
    }

    /**
     * Resolves the item with a NavigationResolver built on this helper's schema.
     */
    private long resolveNavigationItem(NavigationItem item) {
        return NavigationResolver.create(getSchema()).resolve(item);
    }

    /**
     * Fills a data_type 48 row with the serialized tournament standings; no data_id is written.
     */
    public static void putData48Values(ContentValues values, TournamentStandings2 standings) {
        values.put("data_type", Integer.valueOf(48));
        values.put("data", BlobDecoder.serialize(standings.tournamentStandings, TournamentStandings.SERIALIZER));
    }

    /**
     * Writes a data_type 1 (tweet) row. flags starts with the caller's bits and each true
     * condition below ORs in one more bit. Example: a retweet that is a video tweet, with flags 0
     * given, stores 0x40 | 0x10000 = 0x10040.
     */
    private void putTimelineEntryValues(Target2 target, Entity entity, ApiTweet apiTweet, String displayType, int dataTypeGroup, int flags, ContentValues values, String tweetDisplaySize, List<SortedEntry> highlights, TweetDraft tombstone, FloatValue2 scoreInfo, PrerollMetadata prerollMetadata, PreviewMetadata previewMetadata, boolean isHighlighted, boolean isCollapsed, TweetContext tweetContext, SocialContext inlineSocialProof, RequestConfig2 forwardPivot, RequestConfig2 innerQtForwardPivot, TweetInterstitial tweetInterstitial, List<FeedbackAction.TweetAction> feedbackActions, TweetAttachedTopicFollowPrompt topicFollowPrompt, Badge conversationAnnotation, ReplyBadge replyBadge) {
        Tweet retweetedStatus = apiTweet.getStatus().getRetweetedStatus();
        if (retweetedStatus != null) {
            flags |= 0x40;
        }
        if (tombstone != null) {
            flags |= 0x400;
        }
        if (TweetFlags.isVideoTweet(apiTweet)) {
            flags |= 0x10000;
        }
        if (TweetFlags.isCardTweet(apiTweet)) {
            flags |= 0x20000;
        }
        if (TweetFlags.isNarrowcastTweet(apiTweet)) {
            flags |= 0x8000000;
        }
        if ("MomentTimelineTweet".equals(displayType)) {
            flags |= 0x40000;
        }

        if (isHighlighted) {
            flags |= 0x100000;
        }
        if (isCollapsed) {
            flags |= 0x200000;
        }
        if ("SelfThread".equals(displayType) && apiTweet
            .getStatus().isEdited()) {
            flags |= 0x8000;
        }

        TargetConfig targetConfig = target.config;
        if (targetConfig != null) {
            FeatureFlag featureFlag = targetConfig.featureFlag;
            if (featureFlag != null) {
                // An enabled feature flag on the target config sets bit 0x4000000; a missing
                // config, missing flag or disabled flag adds nothing.
                flags |= featureFlag.enabled ? 67108864 : 0;
            }
        }

        values.put("data_type", Integer.valueOf(1));
        values.put("data_type_group", Integer.valueOf(dataTypeGroup));
        // A promoted card gives a pc blob and its type tag; without one, pc is explicitly nulled
        // and the tag is -1, so a reused ContentValues can't keep the last row's card.
        PromotedTweetInfo promotedTweetInfo = apiTweet.getCard();
        if (promotedTweetInfo != null) {
            values.put("pc", serializeToBytes(promotedTweetInfo, PromotedTweetInfo.SERIALIZER));

            values.put("data_type_tag", Integer.valueOf(promotedTweetInfo.getTypeTag()));
        } else {
            values.putNull("pc");
            values.put("data_type_tag", Integer.valueOf(-1));
        }

        values.put("data_id", Long.valueOf(apiTweet.getStatus().getId()));
        // For a retweet, instance_data_id and sender_id come from the retweeted tweet, while
        // data_id stays the id of the outer status.
        values.put("instance_data_id", Long.valueOf((retweetedStatus != null) ? retweetedStatus.tweetId : apiTweet
              .getStatus().getId()));
        values.put("flags", Integer.valueOf(flags));
        values.put("display_type", displayType);
        values.put("tweet_display_size", tweetDisplaySize);
        values.put("sender_id", Long.valueOf((retweetedStatus != null) ? retweetedStatus.userId : apiTweet.user.userId));
        values.put("tweet_highlights", serializeToBytes(highlights, CollectionSerializers.listSerializer(SortedEntry.SERIALIZER)));

        values.put("tombstone_info", serializeToBytes(tombstone, TweetDraft.SERIALIZER));
        values.put("score_info", serializeToBytes(scoreInfo, FloatValue2.ADAPTER));

        values.put("preroll_metadata", serializeToBytes(prerollMetadata, PrerollMetadata.SERIALIZER));
        values.put("preview_metadata", serializeToBytes(previewMetadata, PreviewMetadata.SERIALIZER));

        values.put("tweet_context", serializeToBytes(tweetContext, TweetContext.SERIALIZER));

        values.put("inline_social_proof", serializeToBytes(inlineSocialProof, SocialContext.SERIALIZER));

        RequestConfig2.RequestConfigSerializer requestConfigSerializer = RequestConfig2.SERIALIZER;
        values.put("forward_pivot", serializeToBytes(forwardPivot, requestConfigSerializer));
        values.put("inner_qt_forward_pivot", serializeToBytes(innerQtForwardPivot, requestConfigSerializer));

        values.put("tweet_interstitial", serializeToBytes(tweetInterstitial, TweetInterstitial.SERIALIZER));
        values.put("conversation_annotation", serializeToBytes(conversationAnnotation, Badge.SERIALIZER));

        values.put("reply_badge", serializeToBytes(replyBadge, ReplyBadge.SERIALIZER));

        // Feedback triggers are only written when the actions and the entity are both present.
        if (feedbackActions != null && entity != null) {
            putTriggerList(feedbackActions, target, entity, values);
        }

        values.put("topic_follow_prompt", serializeToBytes(topicFollowPrompt, TweetAttachedTopicFollowPrompt.SERIALIZER));
    }

    /**
     * True only when the "android_ntab_timeline_modules_enabled" switch is on (default false),
     * type is 6 and the entity is a ConvoModuleChecks.
     */
    private boolean isNtabModuleEnabled(int type, Entity entity) {
        return (FeatureSwitches.get().getBoolean("android_ntab_timeline_modules_enabled", false) && type == 6 && entity instanceof ConvoModuleChecks);
    }

    /**
     * The entry serves as both the entity and the source of every tweet field; the social context
     * and scribe_content are written around the values from putTimelineEntryValues.
     */
    private void putModuleValues(Target2 target, ContentValues values, int dataTypeGroup, int flags, TimelineEntry entry) {
        putSocialContext(values, entry.socialContext);

        putTimelineEntryValues(target, entry, entry.tweet, entry.displayType, dataTypeGroup, flags, values, entry.tweetDisplaySize, entry.highlights, entry.tombstone, entry.scoreInfo, entry.prerollMetadata, entry.previewMetadata, entry.isHighlighted, entry.isCollapsed, entry.tweetContext, entry.inlineSocialProof, entry.forwardPivot, entry.innerQtForwardPivot, entry.tweetInterstitial, entry.feedbackActions, entry.topicFollowPrompt, entry.conversationAnnotation, entry.replyBadge);

        values.put("scribe_content", serializeToBytes(entry.clientEventInfo, ClientEventInfo.SERIALIZER));
    }

    /**
     * Wraps the helper that forUser returns for this identifier in an InstanceProvider.
     */
    public static Provider4<DatabaseHelper> createLoader(UserIdentifier identifier) {
        return new InstanceProvider<>(forUser(identifier));
    }

    /**
     * The name must be "<digits>-<digits>.db" and the first number must equal userId as a decimal
     * string. Example: "42-61.db" with userId 42 gives 61, and with userId 7 gives null. A version
     * too large for an int throws NumberFormatException, which is caught and turned into null.
     */
    public static Integer parseDatabaseVersion(String databaseName, long userId) {
        Matcher matcher = Pattern.compile("^(\\d+)\\-(\\d+)\\.db$").matcher(databaseName);
        if (matcher.matches() && String.valueOf(userId).equals(matcher.group(1))) {
            try {
                return Integer.valueOf(Integer.parseInt(matcher.group(2)));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Checks run in order, so 17 and 34 are named before the profile check; any other type gives
     * an empty name.
     */
    private static String getTimelineTypeName(int type) {
        if (type == 17)
            return "home";
        if (type == 34)
            return "home_latest";
        if (ModuleTypes.isProfile(type))
            return "profile";
        return "";
    }

    /**
     * The tweet is only rebuilt when a status builder exists and the reply-to name is not empty;
     * in every other case the same ApiTweet is returned.
     */
    private ApiTweet applyTweetFormat(ApiTweet apiTweet, NarrowcastType.HandleNarrowcastType narrowcastType) {
        Status.Builder builder = (new ApiTweet.Builder(apiTweet)).getStatusBuilder();
        String replyToName = narrowcastType.getReplyToName();
        if (builder != null && StringUtils.isNotEmpty(replyToName)) {
            builder.setReplyToName(replyToName).build();
            apiTweet = (new ApiTweet.Builder(apiTweet)).setStatus(builder).build();
        }
        return apiTweet;
    }

    /**
     * Trigger names from a freshly built trigger map; getTriggerSql reads the CREATE statements
     * from a separate map built the same way.
     */
    static String[] getTriggerNames() {
        Map<String, String> map = getTriggerMap();
        return map.keySet().toArray(new String[map.size()]);
    }

    /**
     * Writes a data_type 8 row whose data blob is supplied by the caller; data_id and
     * instance_data_id both get dataId, and data_type_tag starts at -1.
     */
    private static void putRawData(long dataId, ClientEventInfo clientEventInfo, int dataTypeGroup, byte[] data, int flags, ContentValues values, String displayType) {
        values.put("data_type", Integer.valueOf(8));
        values.put("data_type_group", Integer.valueOf(dataTypeGroup));
        values.put("data_type_tag", Integer.valueOf(-1));
        values.put("data_id", Long.valueOf(dataId));
        values.put("instance_data_id", Long.valueOf(dataId));
        values.put("data", data);
        values.put("display_type", displayType);
        values.put("flags", Integer.valueOf(flags));
        values.put("scribe_content", serializeToBytes(clientEventInfo, ClientEventInfo.SERIALIZER));
    }

    static String[] getTriggerSql() {
        Map<String, String> map = getTriggerMap();
        return map.values().toArray(new String[map.size()]);
    }

    private int cleanBrokenJoins(ErrorReportBuilder report) {
        // The ComponentScope observable streams rows for BASE_QUERY; each row goes into one of two
        // id sets, and a text line of its columns is added to the report.
        ObservableHolder observableHolder = ((TwitterSchema) getSchema()).getObservable(ComponentScope.class).build();
        CollectionUtils2 tweetDataIds = CollectionUtils2.create();
        CollectionUtils2 flatteningIds = CollectionUtils2.create();

        RowCursor<ComponentScope.ComponentScopeBuilder> rowCursor = observableHolder.getStreamFor(BASE_QUERY);
        try {
            int count = rowCursor.getCount();
            // The count is stored in the report before any deleting.
            report.add("BrokenJoinCountAfterCleanup", count);
            while (rowCursor.moveToNext()) {
                String flatteningId = ((ComponentScope.ComponentScopeBuilder) rowCursor.getRow()).getEntityFlatteningId();
                String dataId = String.valueOf(((ComponentScope.ComponentScopeBuilder) rowCursor.getRow()).getDataId());
                // Rows with a flattening id are later deleted by that id; the rest are deleted by
                // data_id as tweet rows.
                if (flatteningId != null) {
                    flatteningIds.add(flatteningId);
                } else {
                    tweetDataIds.add(dataId);
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("data_id:").append(dataId).append(",");
                stringBuilder.append("entity_id:").append(((ComponentScope.ComponentScopeBuilder) rowCursor.getRow()).getEntityId()).append(",");
                stringBuilder.append("entity_type:").append(((ComponentScope.ComponentScopeBuilder) rowCursor.getRow()).getEntityType()).append(",");
                stringBuilder.append("data_type:").append(((ComponentScope.ComponentScopeBuilder) rowCursor.getRow()).getDataType()).append(",");
                stringBuilder.append("type:").append(((ComponentScope.ComponentScopeBuilder) rowCursor.getRow()).getType()).append(",");
                stringBuilder.append("entity_flattening_id:").append(((ComponentScope.ComponentScopeBuilder) rowCursor.getRow()).getEntityFlatteningId()).append(",");
                stringBuilder.append("entity_group_id:").append(((ComponentScope.ComponentScopeBuilder) rowCursor.getRow()).getEntityGroupId()).append(",");
                stringBuilder.append("flags:").append(((ComponentScope.ComponentScopeBuilder) rowCursor.getRow()).getFlags()).append(",");
                report.add(dataId, stringBuilder.toString());
            }
        } catch (Throwable throwable) {
            // On error the cursor is closed, any close error is added as suppressed, and the error
            // is rethrown; on success it is closed after the loop.
            if (rowCursor != null)
                try {
                    rowCursor.close();
                } catch (Throwable closeError) {
                    throwable.addSuppressed(closeError);
                }
            throw throwable;
        }
        rowCursor.close();
        int deleted = 0;
        // Nothing is deleted or reported when no broken rows were found. Otherwise both deletes
        // are limited to module timeline types, and the report is sent with the delete count and
        // an IllegalStateException attached.
        if (!(tweetDataIds.isEmpty() && flatteningIds.isEmpty())) {
            SqlDatabase db = getWritableDatabase();
            String tweetSelection = Columns.and(new String[] {
                    Columns.inList("type", ModuleTypes.getTypeValue()),
                    Columns.equalsValue("data_type", 1),
                    Columns.equalsValue("entity_type", 1),
                    Columns.inList("data_id", (Iterable) tweetDataIds.toIterable())
                });
            String flatteningSelection = Columns.and(new String[] {
                    Columns.inList("type", ModuleTypes.getTypeValue()),
                    Columns.inList("entity_flattening_id",
                      (Iterable) flatteningIds.toIterable())
                });
            deleted = db.delete("timeline", tweetSelection, null) + db
                .delete("timeline", flatteningSelection, null);
            report.add("TimelineTweetDeleteCount", deleted);
            report.setThrowable(new IllegalStateException("ANDROID-64183 Broken timeline_view join"));
            ErrorReporter3.report(report);
        }
        return deleted;
    }

    /**
     * Maps each trigger name to its CREATE TRIGGER IF NOT EXISTS statement, so running them again
     * does nothing. The inline moments_guide trigger deletes guide rows whose section_id is the
     * _id of a deleted moments_sections row.
     */
    private static Map<String, String> getTriggerMap() {
        return (Map<String, String>) MapSupplier.withCapacity(10)
              .put("user_tokens_delete_trigger", TriggerSql.USER_TOKENS_DELETE)
              .put("user_metadata_delete_trigger", TriggerSql.USER_METADATA_DELETE)
              .put("user_group_update_trigger", TriggerSql.USER_GROUP_UPDATE)
              .put("timeline_is_read_trigger", TriggerSql.TIMELINE_IS_READ)
              .put("card_state_insert_trigger", TriggerSql.CARD_STATE_INSERT)
              .put("moments_guide_delete_trigger", "CREATE TRIGGER IF NOT EXISTS moments_guide_delete_trigger AFTER DELETE ON moments_sections FOR EACH ROW BEGIN DELETE FROM moments_guide WHERE section_id=OLD._id;END;")
              .put("dismiss_info_delete_trigger", TriggerSql.DISMISS_INFO_DELETE)
              .put("timeline_delete_trigger", TriggerSql.TIMELINE_DELETE)
              .build();
    }

    // Deletes entities whose flattening id is no longer referenced by any tweet row.
    private int deleteOrphanedEntities() {
        CollectionUtils2 orphanedIds = CollectionUtils2.create();
        ObservableHolder observableHolder = ((TwitterSchema) getSchema()).getObservable(TimelineItemsTable.class).build();

        int deleted = 0;
        // Outer pass: rows with data_type 4 and a non-null entity_flattening_id; the value read
        // with getTitle is used as the flattening id.
        RowCursor<TimelineItemsTable.MediaRecordInfo> rowCursor = observableHolder.getStreamFor(((SqlQuery.Builder) new SqlQuery.Builder()
            .select(Columns.and(new String[] {
                Columns.equalsValue("data_type", 4),
                "entity_flattening_id IS NOT NULL"
              })))
            .build());

        try {
            if (rowCursor.getCount() > 0 && rowCursor.moveToFirst()) {
                do {
                    String flatteningId = ((TimelineItemsTable.MediaRecordInfo) rowCursor.getRow()).getTitle();
                    // One query for each outer row: the id is orphaned when no data_type 1 row has
                    // that entity_flattening_id.
                    RowCursor<TimelineItemsTable.MediaRecordInfo> tweetCursor = ((TwitterSchema) getSchema()).getObservable(TimelineItemsTable.class).build().getStreamFor(((SqlQuery.Builder) new SqlQuery.Builder()
                        .where(Columns.and(new String[] {
                            Columns.equalsValue("data_type", 1),
                            Columns.column("entity_flattening_id")
                          }), new String[] { flatteningId }))
                        .build());

                    try {
                        if (tweetCursor.getCount() == 0) {
                            orphanedIds.add(flatteningId);
                        }
                    } catch (Throwable throwable) {
                        // Closes the inner cursor before rethrowing, adding a close error as
                        // suppressed.
                        if (tweetCursor != null) {
                            try {
                                tweetCursor.close();
                            } catch (Throwable closeError) {
                                throwable.addSuppressed(closeError);
                            }
                        }
                        throw throwable;
                    }
                    tweetCursor.close();
                } while (rowCursor.moveToNext());

                // All orphans are removed in one delete through the TimelineUpdate2 writer, which
                // only runs when the outer pass found rows.
                if (!orphanedIds.isEmpty()) {
                    deleted += ((TwitterSchema) getSchema()).getWriter(TimelineUpdate2.class)
                        .delete(Columns.and(new String[] {
                            Columns.inList("entity_flattening_id",
                              (Iterable) orphanedIds.toIterable())
                          }));
                }
            }
        } catch (Throwable throwable) {
            if (rowCursor != null) {
                try {
                    rowCursor.close();
                } catch (Throwable closeError) {
                    throwable.addSuppressed(closeError);
                }
            }
            throw throwable;
        }
        rowCursor.close();
        return deleted;
    }

    /**
     * Only a positive feedbackActionId is linked to the timeline row. The result is true once the
     * insert is issued and false for zero or negative ids, in which case nothing is written.
     */
    private boolean insertFeedbackAction(SqlDatabase db, long timelineId, long feedbackActionId) {
        ContentValues values = new ContentValues(2);

        boolean inserted = false;
        if (feedbackActionId > 0L) {
            values.put("timeline_id", Long.valueOf(timelineId));
            values.put("feedback_action_id", Long.valueOf(feedbackActionId));
            db.insert("timeline_feedback_actions", 0, values);
            inserted = true;
        }

        return inserted;
    }

    /**
     * Sets each status's conversation control to controlType within one transaction. A row is
     * skipped when its current control already has that type, or when it has none and controlType
     * is null. The value read with getCreatedAt is used as the status_id filter.
     */
    private void updateTopicsForStatuses(SqlDatabase db, RowCursor<TweetTable.ItemData> rowCursor, String controlType, String controlId, ChangeNotifier notifier) {
        if (rowCursor != null) {
            int updated = 0;
            DbTransactions.beginTransaction(db);
            try {
                while (rowCursor.moveToNext()) {
                    long statusId = ((TweetTable.ItemData) rowCursor.getRow()).getCreatedAt();
                    ConversationControl conversationControl = ((TweetTable.ItemData) rowCursor.getRow()).getAvatar();
                    if (conversationControl != null && conversationControl.type
                        .equals(controlType)) {
                        continue;
                    }
                    if (conversationControl == null && controlType == null) {
                        continue;
                    }

                    SchemaResult schemaResult = getSchema();
                    // A null, "all" or "undefined" controlType clears the control; otherwise an
                    // existing control keeps its id with the new type, and a missing one is made
                    // with controlId. Example: an existing control with id "c1" and type "x" plus
                    // controlType "y" gives id "c1", type "y".
                    ConversationControl newControl = (controlType == null || controlType.equals("all") || controlType.equals("undefined")) ? null : ((conversationControl == null) ? (new ConversationControl.Builder()).setId(controlId).setType(controlType).build() : (new ConversationControl.Builder()).setId(conversationControl.id).setType(controlType).build());

                    RowWriter<StatusUpdate, StatusUpdate.StatusUpdateEditor> rowWriter = schemaResult.getWriter(StatusUpdate.class).newWriter();
                    ((StatusUpdate.StatusUpdateEditor) rowWriter.editor).setConversationControl(newControl);
                    rowWriter.filter(Columns.column("status_id"), statusId);
                    updated++;
                }
                db.setTransactionSuccessful();
            } finally {
                // The cursor is closed and the transaction ended even if a write throws.
                rowCursor.close();
                db.endTransaction();
            }
            // The timeline and home URIs are only queued when at least one row was written and a
            // notifier was given.
            if (updated > 0 && notifier != null) {
                notifier.queue(TimelineEvent2.TIMELINE_URI);
                notifier.queue(TimelineEvent2.HOME_URI);
            }
        }
    }

    /**
     * Writes a raw data row keyed by the item's id, then replaces the -1 tag from putRawData with
     * the tag of its promoted content, if any.
     */
    public static void putTweetData(TwitterUser item, ClientEventInfo clientEventInfo, int dataTypeGroup, byte[] data, int flags, ContentValues values, String displayType) {
        putRawData(item.getId(), clientEventInfo, dataTypeGroup, data, flags, values, displayType);
        PromotedTweetInfo promotedTweetInfo = item.promotedContent;
        if (promotedTweetInfo != null) {
            values.put("data_type_tag", Integer.valueOf(promotedTweetInfo.getTypeTag()));
        } else {
            values.put("data_type_tag", Integer.valueOf(-1));
        }
    }

    /**
     * Fills a data_type 49 row with the serialized tournament stats.
     */
    private static void putData49Values(ContentValues values, TournamentStats tournamentStats) {
        values.put("data_type", Integer.valueOf(49));

        values.put("data", BlobDecoder.serialize(tournamentStats.stats, TournamentTopPlayers.SERIALIZER));
    }

    /**
     * Fills a data_type 34 row with the serialized row config.
     */
    private static void putData34Values(ContentValues values, ConfigurableContentRow contentRow) {
        values.put("data_type", Integer.valueOf(34));
        values.put("data", BlobDecoder.serialize(contentRow.config, ScoreEvent2.SERIALIZER));
    }

    /**
     * A false result from containsTopics is reported as a RuntimeException through ErrorReporter3;
     * nothing is thrown to the caller.
     */
    private void mergeTopics(Collection<Topic> topics, ChangeNotifier notifier) {
        TopicStore topicStore = new TopicStore(getSchema(), notifier, this.dataStore);
        boolean merged = topicStore.containsTopics(topics);

        if (!merged) {
            ErrorReporter3.report(new ErrorReportBuilder(new RuntimeException("[Store] Topics store: failed to merge topics")));
        }
    }

    /**
     * Deletes every token row of the given type within one transaction.
     */
    private void deleteTokens(int type) {
        SqlDatabase db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        try {
            db.delete("tokens", "type=?", new String[] { String.valueOf(type) });
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void putData12Values(ContentValues values, TileRecord tileRecord) {
        values.put("data_type", Integer.valueOf(12));

        values.put("data", BlobDecoder.serialize(tileRecord.tile, Tile.SERIALIZER));
    }

    /**
     * A null prompt gives false; otherwise true only when its value is a RelevancePrompt and the
     * "home_timeline_prompts_relevance_prompt_enabled" switch is on (default false).
     */
    private boolean hasRelevancePrompt(DataFormat prompt) {
        if (prompt == null) {
            return false;
        }
        boolean enabled = (prompt.value instanceof RelevancePrompt && FeatureSwitches.get().getBoolean("home_timeline_prompts_relevance_prompt_enabled", false)) ? true : false;
        return enabled;
    }

    /**
     * Without preview info this returns 0 and does no work; otherwise it builds a Target2 from the
     * entries, owner and preview timeline type and tag, and returns getStatusCount for it.
     */
    private int updateModules(long ownerId, List<TimelineEntry> entries, TweetPreviewInfo previewInfo) {
        if (previewInfo == null) {
            return 0;
        }
        return getStatusCount(new Target2.Builder().setModules(entries).setOwnerId(ownerId).setTimelineType(previewInfo.timelineType).setTimelineTag(previewInfo.timelineTag).build());
    }

    /**
     * Fills a data_type 44 row with the serialized article summary.
     */
    private static void putData44Values(ContentValues values, TimelineArticle timelineArticle) {
        values.put("data_type", Integer.valueOf(44));

        values.put("data", BlobDecoder.serialize(timelineArticle.timelineArticleSummary, TimelineArticleSerializers.SERIALIZER));
    }

    /**
     * Joins the items inside single quotes with no escaping, so no item may contain a single
     * quote. Example: [1, 2] gives " IN ('1','2')".
     */
    public static String toSqlInList(Iterable<?> items) {
        return " IN ('" + TextUtils.join("','", items) + "')";
    }

    /**
     * Varargs form of toSqlInList with the same quoting rule.
     */
    public static <T> String toSqlInListVarargs(T... items) {
        return " IN ('" + TextUtils.join("','", items) + "')";
    }

    /**
     * Fills a data_type 24 row; display_type here is the card record's int rather than a string.
     */
    private static void putData24Values(ContentValues values, CardRecord cardRecord) {
        values.put("data_type", Integer.valueOf(24));
        values.put("display_type", Integer.valueOf(cardRecord.displayType));

        values.put("data", BlobDecoder.serialize(cardRecord.card, CardData3.SERIALIZER));
    }

    /**
     * Delegates to updateFriendship with false and -1 for its last two arguments.
     */
    private void processCursor(Cursor cursor, int type, boolean flag, ChangeNotifier notifier) {
        updateFriendship(cursor, type, flag, notifier, false, -1L);
    }
}
