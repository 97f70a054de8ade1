/*
 * Reads and writes a local timeline cache on top of a schema-backed SQLite helper: statuses and
 * their flags, timeline rows and chunks, users and their search tokens, event rows, and a single
 * ads-permissions row. Most write methods open a transaction with DbTransactions.beginTransaction,
 * mark it successful at the end of the try block and end it in finally, so an exception partway
 * through rolls back every row written. Callers may pass a UriNotifier; changes queue timeline or
 * status events on it, and a null notifier skips notification. The context, user identifier,
 * metrics registry and search helper held in fields are fixed at construction and shared by the
 * methods that need them.
 */
package unnamed;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import com.twitter.database.schema.TwitterSchema;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Also acts as a TimelineSource2, so getUsersById is called through that interface.
 */
public class DatabaseHelper2 extends SchemaDatabaseHelper<TwitterSchema> implements TimelineSource2 {

    /**
     * Supplies the content resolver used by queryIds.
     */
    private final Context context6;
    /**
     * Its id picks the owner whose timeline is notified after an ads-permissions update.
     */
    private final UserIdentifier userIdentifier2;
    /**
     * Passed to every UserStore built for inserting users.
     */
    private final MetricsRegistry dataStore;
    /**
     * Reset in deleteOnAppUpgrade before the parent helper clears its own data.
     */
    private final SearchDbHelper configStore;
    /**
     * Public and nullable; getUsers keeps null as null instead of returning an empty set.
     */
    public Set<Observer2> observers;

    /**
     * The projection holds only idColumn, so column 0 of each row is the id; rows come back in
     * provider order.
     */
    public long[] queryIds(Uri uri, String idColumn, String selection, String[] params) {
        List<Long> ids = new ArrayList<Long>();
        Cursor cursor =
                context6
                        .getContentResolver()
                        .query(uri, new String[] { idColumn }, selection, params, null);
        // A provider can return a null cursor, for example when it cannot answer; the result is
        // then an empty array rather than an exception.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            } finally {
                // Closed in finally so a failing getLong does not leak the cursor.
                cursor.close();
            }
        }

        return MapChecks.toLongArray(ids);
    }

    /**
     * Selects every ItemContract row with this status_id and passes the open cursor to
     * updateStatusRecords together with the tag, banner URL and notifier.
     */
    public void updateStatus(long statusId, String timelineTag, String bannerUrl, UriNotifier uriNotifier) {
        updateStatusRecords(getWritableDatabase(),
                ((TwitterSchema) getSchema()).readTable(ItemContract.class).reader()
                        .select(((ModelQuery.Builder) new ModelQuery.Builder()
                                .where(Columns.equalArg("status_id"), new Object[]{statusId})).build()),
                timelineTag, bannerUrl, uriNotifier);
    }

    /**
     * Same as updateStatus, but the rows are matched on conversation_id, so every status in the
     * conversation is passed on.
     */
    public void updateConversation(long convInfoId, String timelineTag, String bannerUrl, UriNotifier uriNotifier) {
        updateStatusRecords(getWritableDatabase(),
                ((TwitterSchema) getSchema()).readTable(ItemContract.class).reader()
                        .select(((ModelQuery.Builder) new ModelQuery.Builder()
                                .where(Columns.equalArg("conversation_id"), new Object[]{convInfoId})).build()),
                timelineTag, bannerUrl, uriNotifier);
    }

    /**
     * Combines the identifier's own view selection with a data-type filter of 8 and returns the
     * matching timeline_data_id values in cursor order.
     */
    public List<Long> getTimelineDataIds(TimelineIdentifier id) {
        Database db = getReadableDatabase();
        String selection = Columns.and(id.viewSelection(), Columns.equal("timeline_data_type", 8));
        ActionList dataIds = ActionList.builder();
        Cursor cursor = db.query(QueryBuilder.builder("timeline_view").columns(new String[]{"timeline_data_id"}).selection(selection, null).create());
        try {
            // moveToFirst returns false on an empty cursor, so no rows yields an empty list and
            // the do-while body never reads a missing row.
            if (cursor.moveToFirst()) {
                do {
                    dataIds.add(cursor.getLong(0));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return (List) dataIds.build();
    }

    public Set<Observer2> getUsers() {
        // A null set stays null; otherwise callers receive the result of
        // SetFactory.unmodifiableCopy, not the field itself.
        return observers == null ? null : SetFactory.unmodifiableCopy(observers);
    }

    /**
     * inserted must be positive (checked only by a debug assertion). Each action's timestamp goes
     * to insertFeedbackAction in list order; the first failure returns false and later actions are
     * not attempted, while an empty list returns true.
     */
    public boolean checkAllEntries(Database database, long inserted, List<FeedbackActions.Action> tagList) {
        DebugChecks.assertTrue(inserted > 0L);

        Iterator<FeedbackActions.Action> iterator = tagList.iterator();
        while (iterator.hasNext()) {
            FeedbackActions.Action tag = iterator.next();
            if (!insertFeedbackAction(database, inserted, tag.timestamp)) {
                return false;
            }
        }

        return true;
    }

    public long updateAdsAccountPermissions(AdsAccount adsAccount, UriNotifier uriNotifier) {
        // Read once before writing, so the stored last_synced and the returned value are the same
        // number.
        final long lastSynced = Clock3.now();
        Logger7.debug("DatabaseHelper", "Updating Ads Account permissions: " + adsAccount);
        final Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        try {
            final ContentValues cv = new ContentValues();
            // The fixed _id of 1 makes each call replace the same row, so the table keeps one
            // permissions row.
            cv.put("_id", Long.valueOf(1L));
            cv.put("promotable_users", serializeToBytes(adsAccount, AdsAccount.PROMOTABLE));
            cv.put("last_synced", Long.valueOf(lastSynced));
            DatabaseExtensionsKt.replaceSafely(db, "ads_account_permissions", cv);
            Logger7.debug("DatabaseHelper", "Updated Ads Account permissions: " + adsAccount);
            // Reached only after the replace succeeds; if replaceSafely throws, endTransaction
            // rolls the change back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // The notification is queued after the transaction has ended, so listeners see committed
        // data.
        if (uriNotifier != null) {
            uriNotifier.queue(((TimelineEvent2.Builder) null).forOwner(userIdentifier2.getId()));
        }

        return lastSynced;

    }

    /**
     * Clears the owner's type-39 timeline when it holds fewer user rows than the given users; an
     * empty collection returns at once without a query.
     */
    public void invalidateUserTimelineIfIncomplete(Collection<TwitterUser> users, long ownerId, UriNotifier uriNotifier) {
        if (users.isEmpty()) {
            return;
        }
        TimelineIdentifier id = new TimelineIdentifier.Builder().setOwnerId(ownerId).setType(39).build();
        LazyIterable userIds = IterablesUtil.transform(users, TwitterUser::getId);
        ListsSchema listsStore = new ListsSchema(this);
        // inArgs creates one placeholder per user and the array of ids is bound to them, so both
        // come from the same collection and their counts agree.
        Cursor cursor = listsStore.queryTimeline(id,
                ((ModelQuery.Builder) new ModelQuery.Builder()
                        .where(Columns.and(Columns.equal("timeline_data_type", 8), Columns.inArgs("timeline_data_id", users.size())),
                                ActionList.fromIterable(userIds).toArray())).build());
        try {
            // Fewer cached rows than users means the cached timeline is stale.
            if (cursor.getCount() < users.size()) {
                // Example: 5 users with only 3 matching rows triggers a clear. Because the IN
                // clause matches each row once, a collection that lists the same user twice is
                // larger than any possible match and also triggers a clear.
                listsStore.clearTimeline(id, uriNotifier);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Finds the TimelineDataTable row whose type, owner, data id and tag match and whose
     * deserialized data equals the given data, then deletes the TimelineEntriesTable row with that
     * row's _id; true means a row was deleted.
     */
    public boolean removeTimelineItem(long ownerId, int type, String timelineTag, TimelineData data) {
        TableReader reader = ((TwitterSchema) getSchema()).readTable(TimelineDataTable.class).reader();
        ModelQuery.Builder builder = new ModelQuery.Builder();
        String[] conditions = new String[4];
        conditions[0] = Columns.equal("type", type);
        conditions[1] = Columns.equal("owner_id", ownerId);
        conditions[2] = Columns.equal("data_id", data.dataId);
        conditions[3] = Columns.equal("timeline_tag", timelineTag);
        ResultCursor cursor = reader.select(((ModelQuery.Builder) builder.selection(Columns.and(conditions))).build());
        try {
            // Rows that pass the SQL filter but whose stored blob differs are skipped; the loop
            // ends either on the first equal blob or with false when the cursor runs out.
            do {
                if (!cursor.moveToNext()) {
                    return false;
                }
            } while (!ObjectChecks.equals(
                    (TimelineData) SerializationUtil.fromBytes(((TimelineDataTable.Record) cursor.getRecord()).getData(), TimelineData.SERIALIZER),
                    data));
            return ((TwitterSchema) getSchema()).writeTable(TimelineEntriesTable.class)
                    .delete(Columns.equal("_id", Long.valueOf(((TimelineDataTable.Record) cursor.getRecord()).getId()))) > 0;
        } finally {
            // Runs on both return paths, so the cursor is closed whether or not a match was found.
            CursorUtils.closeQuietly(cursor);
        }
    }

    public void updateTokens(Collection<TwitterUser> users, int tokenType) {
        // Keyed by user id, so duplicate users in the collection collapse to the last one seen.
        Map<Long, TwitterUser> remainingTokens = new HashMap();
        for (TwitterUser user : users) {
            remainingTokens.put(user.userId, user);
        }
        Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        try {
            // Every user id that already has token rows is removed from the map; only users with
            // no tokens at all get new ones.
            Cursor cursor = db.query(QueryBuilder.builder("tokens").columns(new String[]{"ref_id"}).selection("ref_id NOT NULL AND ref_id>0", null).create());
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        remainingTokens.remove(Long.valueOf(cursor.getLong(0)));
                    }
                } finally {
                    cursor.close();
                }
            }
            // Both branches mark success; when nothing remains, the transaction commits without
            // writes.
            if (remainingTokens.isEmpty()) {
                db.setTransactionSuccessful();
            } else {
                // One ContentValues is reused: type and ref_id are overwritten for each user and
                // text for each token before every insert.
                ContentValues cv = new ContentValues();
                for (TwitterUser user : remainingTokens.values()) {
                    // A set, so a normalized username equal to the raw username is stored once.
                    // Example: name "Ann Lee" yields the tokens "Ann" and "Lee" besides the two
                    // username forms. Splitting on a single space turns a double space into an
                    // empty token.
                    Set<String> tokenStrings = new HashSet();
                    tokenStrings.add(StringUtilsKt.normalize(user.username));
                    tokenStrings.add(user.username);
                    Collections.addAll(tokenStrings, user.name.split(" "));
                    cv.put("type", Integer.valueOf(tokenType));
                    cv.put("ref_id", Long.valueOf(user.userId));
                    for (String token : tokenStrings) {
                        cv.put("text", token);
                        DatabaseExtensionsKt.insertSafely(db, "tokens", cv);
                    }
                }
                db.setTransactionSuccessful();
            }
        } finally {
            db.endTransaction();
        }
    }

    public void updateFollowState(final long userId, final boolean follow) {
        Logger7.debug("DatabaseHelper", "updateFollowList: " + userId + " follow: " + follow);
        // Used when no event row exists for userId, so the new flags are built from these
        // defaults.
        CurrentUserFlags currentFlags = CurrentUserFlags.EMPTY;

        ResultCursor cursor = ((TwitterSchema) getSchema()).readTable(EventsTable.class)
                .reader()
                .select(
                        ((ModelQuery.Builder) new ModelQuery.Builder()
                                .where(Columns.equalArg("ev_id"), new Object[]{userId}))
                                .build());
        try {
            if (cursor.moveToFirst()) {
                currentFlags = ((EventsTable.Record) cursor.getRecord()).getFlags();
            }
        } finally {
            cursor.close();
        }
        TableWriter writer = ((TwitterSchema) getSchema()).writeTable(ConfigSource2.class).editor();
        // Friendship becomes 1 for follow and 2 for unfollow, and the count moves by one from the
        // value read. Example: count 10 becomes 11 on follow and 9 on unfollow.
        CurrentUserFlags updatedFlags =
                new CurrentUserFlags.Builder(currentFlags)
                        .setFriendship(follow ? 1 : 2)
                        .setCount(currentFlags.count + (follow ? 1 : -1))
                        .build();
        ((ConfigSource2.ConfigEditor) writer.values).setFlags(updatedFlags);
        // Written to ConfigSource2 rows with the same ev_id that was read from EventsTable.
        writer.updateWhereLong(Columns.equalArg("ev_id"), userId);
    }

    /**
     * Sets status -1 on every row whose ev_id equals the given string.
     */
    public void resetEvent(String accountUserId) {
        TableWriter writer = ((TwitterSchema) getSchema()).writeTable(ConfigSource2.class).editor();
        ((ConfigSource2.ConfigEditor) writer.values).setStatus(-1);
        writer.updateWhereString(Columns.equalArg("ev_id"), accountUserId);
    }

    /**
     * Replace is set, and the boolean returned by the insert is discarded.
     */
    public void insertTimelineItems(Collection<TwitterUser> users, long ownerId, int type, long updatedAt, String tag, UriNotifier uriNotifier) {
        new UserStore(getSchema(), dataStore).insert(
                new Topic2<>(
                        (UserStore.Options) new UserStore.Options.Builder()
                                .setOwnerId(ownerId)
                                .setType(type)
                                .setUpdatedAt(updatedAt)
                                .setTag(tag)
                                .setReplace(true)
                                .setNotifier(uriNotifier)
                                .build(),
                        users));

    }

    /**
     * Unlike insertTimelineItems, replace is not set, and users reported deleted by the store are
     * passed to deleteDatabaseSet.
     */
    public int insertTweets(Collection<TwitterUser> users, long ownerId, int type, long updatedAt, String avatarUrl, String tag, int flags, UriNotifier uriNotifier) {
        boolean b = new UserStore(getSchema(), dataStore)
                .insert(
                        new Topic2<>(
                                (UserStore.Options) new UserStore.Options.Builder()
                                        .setOwnerId(ownerId)
                                        .setType(type)
                                        .setUpdatedAt(updatedAt)
                                        .setAvatarUrl(avatarUrl)
                                        .setTag(tag)
                                        .setFlags(flags)
                                        .setDeletedUsersListener(set -> deleteDatabaseSet(set))
                                        .setNotifier(uriNotifier)
                                        .build(),
                                users));

        // The count is the size of the input collection when the insert reports success, not a
        // count of written rows, and 0 otherwise.
        return b ? users.size() : 0;
    }

    /**
     * Acts only when flags is 50 and the module is named pinnedListModule; in every other case it
     * returns false without touching the database.
     */
    boolean handlePinnedModule(final int flags,
                               final ConvoModuleChecks module,
                               final int headerStyle,
                               final List<EventBase.Kind> timelineEntities) {
        boolean itemsMissing = false;
        if ((flags == 50) && (module.moduleName.equals("pinnedListModule"))) {
            // Keys come only from items that are ModuleItem instances; other items are ignored.
            List<String> itemKeys = IterablesUtil.transform(
                    IterablesUtil.filterInstances(module.items, ModuleItem.class)
                    , item -> keyOf(item))
                    .toList();
            ListsSchema listsStore = new ListsSchema(this);
            listsStore.deleteModules(itemKeys);

            List<ModuleItem> itemsWithDetails = MapChecks
                    .filter(
                            MapChecks.ofType(timelineEntities, ModuleItem.class),
                            ModuleFilters.PINNED);
            // True only when some entity passes the pinned filter and the header style is 8.
            itemsMissing = (!itemsWithDetails.isEmpty()) && (headerStyle == 8);
        }
        return itemsMissing;
    }

    /**
     * Inserts the rows a task carries into the timeline table and returns how many inserts
     * produced a positive row id. Only Topical tasks with metadata qualify; other tasks return 0.
     */
    public int insertModuleItems(final Target2 target, final int position, final Database db, final ContentValues cv, final int timelineType, final EventBase.Kind task) {
        int rowsInserted = 0;

        if (task instanceof EventBase.Topical && ((EventBase.Topical) ObjectChecks.cast(task)).getMetadata() != null) {
            // The subtype checks run in order, so a task that is both Bundled and Candidates is
            // handled as Bundled only.
            if (task instanceof EventBase.Bundled) {
                final List<ModuleStub> modules = ((EventBase.Bundled) ObjectChecks.cast(task)).getModules();
                if (!modules.isEmpty()) {
                    for (ModuleStub module : modules) {
                        // cv is refilled for each module before insertion, and the same object is
                        // reused across rows.
                        putModuleValues(target, cv, position, timelineType, module);
                        if (DatabaseExtensionsKt.insertSafely(db, "timeline", cv) > 0L) {
                            rowsInserted += 1;
                        }
                    }
                }
            } else if (task instanceof EventBase.Candidates) {
                final List<ApiTweet> tweets = ((EventBase.Candidates) ObjectChecks.cast(task)).getTweets();
                if (!tweets.isEmpty()) {
                    for (ApiTweet tweet : tweets) {
                        // Each candidate tweet is written with the source "unknown", an empty
                        // action list and no other optional values.
                        putTimelineEntryValues(target, null, tweet, null, position, timelineType, cv, "unknown", ActionList.empty(),
                                null, null, null, null, false, false, null, null, null, null, null, null, null, null, null);
                        if (DatabaseExtensionsKt.insertSafely(db, "timeline", cv) > 0L) {
                            rowsInserted += 1;
                        }
                    }
                }
            } else if (task instanceof EventBase.TopicList) {
                final List<Topic> topics = ((EventBase.TopicList) ObjectChecks.cast(task)).getTopics();
                if (!topics.isEmpty()) {
                    for (Topic topic : topics) {
                        // Each topic gets a version tag built from its own id with 1 and 1.
                        putDataType35(cv, topic, new VersionTag(topic.id, 1, 1));
                        if (DatabaseExtensionsKt.insertSafely(db, "timeline", cv) > 0L) {
                            rowsInserted += 1;
                        }
                    }
                }
            }
        }
        return rowsInserted;
    }

    /**
     * Despite their names, minChunks and maxChunks are compared with row counts, not chunk counts.
     */
    public void trimTimeline(Database db, TimelineIdentifier id, int minChunks, int maxChunks) {
        DbTransactions.beginTransaction(db);
        try {
            int totalRows = 0;
            Collection<Pair<Long, Integer>> chunks;
            // One result row per chunk with its row count, ordered by ascending chunk id, so the
            // loop below sees the lowest chunk ids first.
            Cursor cursor = db.query(QueryBuilder.builder("timeline").columns(new String[]{"timeline_chunk_id", "COUNT(*)"}).selection(id.tableSelection(), null).groupBy("timeline_chunk_id").orderBy("timeline_chunk_id").create());
            try {
                chunks = new ArrayList(cursor.getCount());
                if (cursor.moveToFirst()) {
                    do {
                        Pair<Long, Integer> chunk = Pair.create(cursor.getLong(0), Integer.valueOf(cursor.getInt(1)));
                        chunks.add(chunk);
                        totalRows += ((Integer) chunk.second).intValue();
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
            // Trimming starts only when the total exceeds both bounds; otherwise the transaction
            // commits with no change.
            if (totalRows > maxChunks && totalRows > minChunks) {
                long lowestWantedChunk = -1;
                // Each chunk's rows are subtracted in turn; lowestWantedChunk ends as the last
                // chunk whose removal still leaves at least minChunks rows. Example: chunks 1:30,
                // 2:30, 3:40 give 100 rows; with min 50 and max 80, removing chunk 1 leaves 70 and
                // is kept, removing chunk 2 would leave 40 so the loop stops, and chunk 1 is the
                // bound.
                for (Pair<Long, Integer> chunk : chunks) {
                    totalRows -= ((Integer) chunk.second).intValue();
                    if (totalRows < minChunks) {
                        break;
                    }
                    lowestWantedChunk = ((Long) chunk.first).longValue();
                }
                // Still -1 when removing even the first chunk would drop below minChunks, so
                // nothing is deleted.
                if (lowestWantedChunk != -1) {
                    db.delete("timeline", Columns.and(id.tableSelection(), Columns.upTo("timeline_chunk_id", lowestWantedChunk)), null);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Tweets with an impression target are split from the rest; all inserts share one transaction,
     * and the sum of both counts is returned.
     */
    public int insertItems(Collection<ApiTweet> collection, long ownerId, int type, long updatedAt){
        ActionList tweets = ActionList.builder();
        ActionList impressionTweets = ActionList.builder();
        for (ApiTweet tweet : collection) {
            if (tweet.getImpressionTarget() != null) {
                impressionTweets.add(tweet);
            } else {
                tweets.add(tweet);
            }
        }
        List<ApiTweet> tweetList = (List<ApiTweet>) tweets.build();
        List<ApiTweet> quotedTweetList = (List<ApiTweet>) impressionTweets.build();
        Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        int i1 = 0;
        try {
            if (!tweetList.isEmpty()) {
                // Plain tweets go in one call stamped with updatedAt.
                i1 = insertStatuses(tweetList, ownerId, type, updatedAt, false, null, true);
            }
            if (!quotedTweetList.isEmpty()) {
                int i2 = 0;
                // Tweets with a target are inserted one at a time through this reused one-element
                // list, each stamped with its own target time instead of updatedAt.
                List<ApiTweet> single = ListFactory.newArrayList(1);
                for (ApiTweet tweet : quotedTweetList) {
                    // The tweet was placed in this list only because its target was non-null.
                    ImpressionTarget target = Preconditions2.checkNotNull(tweet.getImpressionTarget());
                    single.clear();
                    single.add(tweet);
                    i2 += insertStatuses(single, ownerId, type, target.getTime(), false, null, true);
                }
                i1 += i2;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return i1;
    }

    /**
     * Looks first for a timeline_view row of data type 1 whose instance data id is k4; only if
     * none exists does it read the first StatusGroups row whose ref id is k4.
     */
    public Tweet2 getTimelineItem(long k4) {
        Database readableDatabase = getReadableDatabase();
        String selection = Columns.and(Columns.equalArg("timeline_instance_data_id"), Columns.equal("timeline_data_type", 1));

        Cursor cursor =
                readableDatabase.query(
                        QueryBuilder.builder("timeline_view")
                                .columns(ContentValuesSchema.PROJECTION)
                                .selection(selection, new String[]{String.valueOf(k4)})
                                .create());
        try {
            if (cursor.moveToFirst()) {
                // Returning here still runs the finally block, so the cursor is closed on both
                // paths.
                return TweetCursorReader.getInstance().tweetReader().read(cursor);
            }
        } finally {
            cursor.close();
        }
        return ModelReader.from(getSchema())
                .readFirst(
                        StatusGroups.class,
                        ((ModelQuery.Builder) new ModelQuery.Builder()
                                .where(Columns.equalArg("status_groups_ref_id"), new Object[]{k4}))
                                .build(),
                        Tweet2.class);
    }

    /**
     * Removes every user_groups row of the given type in one transaction.
     */
    public void deleteUserGroups(final int userGroupType) {
        final Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        try {
            final String where = "type=?";
            final String[] whereArgs = {String.valueOf(userGroupType)};
            db.delete("user_groups", where, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public int insertTweetsWithFlag(Collection<TwitterUser> collection, long l, int type, long l3, String str, String str2, boolean isOrganicOrSimclusters, UriNotifier uriNotifier) {
        int flags = 0;
        // Flags stay 0 unless the flag is set; then types 1, 16 and 40 get 2 and any other type
        // gets 1. Example: type 16 gives 2, type 5 gives 1.
        if (isOrganicOrSimclusters) {
            flags = (type == 1 || type == 16 || type == 40) ? 2 : 1;
        }
        return insertTweets(collection, l, type, l3, str, str2, flags, uriNotifier);
    }

    /**
     * Must not run on the main thread, though only a debug check enforces it; a null entities
     * field throws IllegalArgumentException before any database work.
     */
    public MergeCount insertTimelineEntities(Target2 timelineTarget) {
        DebugChecks.assertNotMainThread();
        if (timelineTarget.entities == null) {
            throw new IllegalArgumentException("The entities param can not both be null!");
        } else {
            // The report carries the owner, group type and entity count into saveTimelineEntries.
            ErrorReport reporter = new ErrorReport(timelineTarget.ownerId);
            int groupType = ModuleTypes.groupTypeOf(timelineTarget.type);
            reporter.put("tweetGroupType", groupType);
            List<EventBase.Kind> timelineEntities = ActionList.toList(timelineTarget.entities);
            reporter.put("timelineEntities.size", timelineEntities.size());
            TimelineIdentifier id = new TimelineIdentifier.Builder()
                    .setOwnerId(timelineTarget.ownerId)
                    .setType(timelineTarget.type)
                    .setTag(timelineTarget.tag)
                    .build();
            // saveTimelineEntries runs inside runInTransaction, and its MergeCount is returned
            // unchanged.
            return SQLiteTransactionsKt.runInTransaction(getWritableDatabase(), dsl -> saveTimelineEntries(timelineTarget, timelineEntities, reporter, id, groupType, dsl));
        }
    }

    @Override
    public void deleteOnAppUpgrade() {
        // Cleared first, so the parent's upgrade deletion runs after this helper's search data is
        // reset.
        configStore.reset();
        super.deleteOnAppUpgrade();
    }

    public void updateFlagsPrimary(long id, boolean undo, UriNotifier uriNotifier) {
        // undo adds the 262144 bit and a normal call removes it. Example: flags 0 become 262144 on
        // undo; flags 262145 become 1 otherwise.
        long addFlags = undo ? 262144 : 0;
        long removeFlags = undo ? 0 : 262144;
        refreshConversation(id, addFlags, removeFlags, uriNotifier);
    }

    /**
     * Same bit rule as updateFlagsPrimary, applied through refreshStatus to a single status.
     */
    public void updateFlagsForStatus(long id, boolean undo, UriNotifier uriNotifier) {
        long addFlags = undo ? 262144 : 0;
        long removeFlags = undo ? 0 : 262144;
        refreshStatus(id, addFlags, removeFlags, uriNotifier);
    }

    public int deleteTimelineEntries(TimelineIdentifier id, String entryId, boolean inclusive, String tag, UriNotifier uriNotifier) {
        // The count comes from the transaction; listeners are notified only when rows were removed
        // and a notifier was given.
        int count = SQLiteTransactionsKt.runCountInTransaction(getWritableDatabase(), db -> deleteTimelineEntriesInTransaction(id, entryId, inclusive, tag, db));
        if (count > 0 && uriNotifier != null) {
            TimelineNotifications.notifyTimelineChanged(uriNotifier);
        }
        return count;
    }

    public void updateStatusFlag(long statusId, boolean flagged, UriNotifier uriNotifier) {
        ResultCursor cursor = ((TwitterSchema) getSchema()).readTable(ItemContract.class).reader()
                .select(((ModelQuery.Builder) new ModelQuery.Builder()
                        .where(Columns.equalArg("status_id"), new Object[]{statusId})).build());
        try {
            // Writes only when the row exists and its flag differs, so an unchanged flag causes no
            // write and no notification.
            if (cursor.moveToFirst() && ((ItemContract.Record) cursor.getRecord()).isFlagged() != flagged) {
                SchemaSession schema = getSchema();
                SchemaTransaction transaction = schema.beginTransaction();
                try {
                    TableWriter writer = schema.writeTable(StatusFlagsTable.class).editor();
                    ((StatusFlagsTable.Editor) writer.values).setFlagged(flagged);
                    writer.updateWhereLong(Columns.equalArg("status_id"), statusId);
                    transaction.markSuccessful();
                    // Events are queued after markSuccessful but before the transaction is closed.
                    if (uriNotifier != null) {
                        uriNotifier.queue(TimelineEvent2.STATUSES);
                        uriNotifier.queue(TimelineEvent2.STATUS_VIEW);
                    }
                } finally {
                    transaction.close();
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Takes ownership of the cursor and always closes it. Column 0 must hold the status id and
     * column 3 its flags; a null cursor does nothing.
     */
    public void updateStatusFlags(Database db, Cursor cursor, long addFlags, long removeFlags, UriNotifier uriNotifier) {
        if (cursor != null) {
            DbTransactions.beginTransaction(db);
            int updated = 0;
            try {
                while (cursor.moveToNext()) {
                    long statusId = cursor.getLong(0);
                    long flags = cursor.getLong(3);
                    ContentValues values = new ContentValues();
                    // removeFlags wins when a bit is in both masks. Example: flags 0101 with add
                    // 0010 and remove 0100 become 0011.
                    values.put("flags", Long.valueOf((flags | addFlags) & ~removeFlags));
                    if (db.update("statuses", 0, values, "_id=?", new String[]{String.valueOf(statusId)}) > 0) {
                        updated++;
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                // The cursor is closed before the transaction ends, even when an update throws.
                cursor.close();
                db.endTransaction();
            }
            // Notification happens only when at least one status row changed.
            if (updated > 0 && uriNotifier != null) {
                uriNotifier.queue(TimelineEvent2.STATUSES);
                uriNotifier.queue(TimelineEvent2.STATUS_VIEW);
            }
        }
    }

    public int deleteTimelineEntry(TimelineEntryRef ref, UriNotifier uriNotifier) {
        // Deletes by the reference's identifier, entry id and tag with the inclusive flag set.
        return deleteTimelineEntries(TimelineIdentifier.from(ref), ref.getEntryId(), true, ref.getTag(), uriNotifier);
    }

    public void updateForwardFeedback(FeedbackEntry entry, FeedbackNotification notification) {
        Logger7.debug("DatabaseHelper", "updateForwardFeedback: " + entry + " notification: " + notification);
        Long entryId = entry.id;
        // Stores the serialized notification on the entries row whose _id is the entry's id,
        // outside any explicit transaction.
        TableWriter writer = ((TwitterSchema) getSchema()).writeTable(TimelineEntriesTable.class).editor();
        ((TimelineEntriesTable.Editor) writer.values).setForwardFeedback(serializeToBytes(notification, FeedbackNotification.SERIALIZER));
        writer.update(Columns.equal("_id", entryId));
    }

    public int deleteTimelineEntriesByTag(TimelineEntryRef ref, UriNotifier uriNotifier) {
        TimelineIdentifier id = TimelineIdentifier.from(ref);
        String tag = ref.getTag();
        // The same count-then-notify pattern as deleteTimelineEntries, with rows chosen by
        // deleteByTag.
        int count = SQLiteTransactionsKt.runCountInTransaction(getWritableDatabase(), db -> deleteByTag(tag, id, db));
        if (count > 0 && uriNotifier != null) {
            TimelineNotifications.notifyTimelineChanged(uriNotifier);
        }
        return count;
    }

    /**
     * Inserts every row in one transaction with the caller's conflict algorithm and returns the
     * insert results in the collection's iteration order.
     */
    public List<Long> insertRows(String table, Collection<ContentValues> rows, int conflictAlgorithm) {
        Logger7.debug("DatabaseHelper", "Inserting " + table + " table: " + rows);
        ActionList rowIds = ActionList.builder();
        Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        try {
            for (ContentValues values : rows) {
                rowIds.add(db.insert(table, conflictAlgorithm, values));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return (List) rowIds.build();
    }

    @Override
    public Map<Long, TwitterUser> getUsersById(List<Long> ids) {
        Database db = getReadableDatabase();
        Map<Long, TwitterUser> users = new HashMap<>();
        // An empty id list returns an empty map without querying.
        if (!MapChecks.isEmpty(ids)) {
            // buildInClause supplies the id list inside the selection text itself, so no bind
            // arguments are passed.
            Cursor cursor = db.query(QueryBuilder.builder("users").columns(UserColumns.PROJECTION).selection("user_id" + buildInClause(ids), null).create());
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        TwitterUser user = readUser(cursor);
                        // Keyed by user id; ids with no stored row are simply missing from the
                        // map, and a repeated user id keeps the last row read.
                        users.put(user.userId, user);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return users;
    }
}
