/*
 * Wraps the app's SQLite schema with account-scoped reads, writes and pruning for statuses, status
 * groups, timelines, users, lists, moments and pagination cursors. Writes that touch several
 * tables call DbTransactions.begin, mark the transaction successful only after every step has run,
 * and end it in a finally block, so a step that throws rolls the whole change back. Most mutators
 * take a UriNotifier that may be null; when one is given, they tell observers which content URIs
 * changed, usually only when a row count shows that something did change. mergeTimelineResults
 * splits fetched timeline items by kind and hands each set to its own merge path. cleanupDatabase
 * prunes rows of other owners and rows that no other table still references.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.twitter.database.schema.TwitterSchema;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import io.reactivex.Observer;

/**
 * Serves as the schema helper and as a TimelineSource2. Its insert operations are built per call
 * from getSchema() plus the shared eventBus and dataStore fields.
 */
public class DatabaseHelper2 extends SchemaDatabaseHelper<TwitterSchema> implements TimelineSource2 {
    /**
     * Handed to every TweetInsertOperation built in insertTweets, so status events raised while
     * inserting tweets reach this observer.
     */
    public final Observer<StatusEvent> eventBus;
    /**
     * Replaced wholesale by setObservers. It is public and mutable, so callers may also assign it
     * directly.
     */
    public Set<Observer2> observers;
    /**
     * Identity of the signed-in account. hideUser reads its id as the owner whose user groups are
     * removed.
     */
    private final UserIdentifier userIdentifier2;
    /**
     * Passed into each StatusInsertOperation and TweetInsertOperation that this helper creates.
     */
    private final MetricsRegistry dataStore;

    /**
     * Combined row condition, built once, that cleanupDatabase counts on the ComponentScope reader
     * before pruning and records in the report as the broken-join count.
     */
    private static final String PROJECTION = ContentValueBuilder.combine(
            ContentValueBuilder.typed("timeline_type", TweetTypeChecker.allTimelineTypes()),
            ContentValueBuilder.intValue("timeline_data_type", 1),
            ContentValueBuilder.textValue("timeline_data_id", "0"),
            ContentValueBuilder.either(
                    ContentValueBuilder.intValue("status_groups_g_status_id", "0"),
                    ContentValueBuilder.isNotNull("status_groups_g_status_id")
            )
    );

    /**
     * Group types whose user_groups rows cleanupDatabase deletes for every owner, on top of the
     * per-owner pruning.
     */
    private static final int[] DATA_TYPES = {20, 42};

    /**
     * Returns the g_status_id of the first status group that matches both the owner and
     * preview_draft_id; momentId is the value matched against preview_draft_id. Returns null when
     * the query gives no cursor or no rows, which is why the result is a boxed Long.
     */
    public Long getPreviewStatusId(long ownerId, long momentId) {
        Cursor cursor = obtainReadableDatabase().query(
                "SELECT g_status_id FROM status_groups WHERE owner_id=? AND preview_draft_id=?",
                new String[]{Long.toString(ownerId), Long.toString(momentId)});

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                // Closed in finally, so the early return from inside the try still releases the
                // cursor.
                cursor.close();
            }
        }

        return null;
    }

    /**
     * True when at least one ItemContract row has status_id equal to gStatusId. A count of 0 gives
     * false.
     */
    public boolean hasStatus(long gStatusId) {
        return getSchema()
                .reader(ItemContract.class)
                .query()
                .count(ContentValueBuilder.column("status_id"), gStatusId) > 0;
    }

    /**
     * Reads one TweetModel row selected by status_groups_g_status_id and maps it to Tweet2 through
     * ModelReader.
     */
    public Tweet2 loadStatusGroup(long gStatusId) {
        return ModelReader.from(getSchema())
                .read(TweetModel.class,
                        ((ModelQuery.ModelQueryBuilder) new ModelQuery.ModelQueryBuilder()
                                .where(ContentValueBuilder.column("status_groups_g_status_id"),
                                        new Object[]{gStatusId}))
                                .build(),
                        Tweet2.class);
    }

    /**
     * Re-reads the given users from the users table and feeds each cursor to processCursor with
     * the third argument set to true. An empty list returns before any query is made.
     */
    public void refreshUsersByIds(List<Long> userIds, int consistentReads, UriNotifier notifier) {
        if (userIds.isEmpty()) return;

        // Query in batches to stay below SQLite's bound-argument limit
        for (List<Long> batch : MapChecks.partition(userIds, 500)) {
            // Builds an IN clause with one placeholder per id in this batch, so the clause and
            // args stay the same length even for a last batch that is smaller than the others.
            String inList = ContentValueBuilder.inList("user_id", batch.size());
            String[] args = MapChecks.toArgs(batch.toArray());

            // The cursor is scoped to this batch by try-with-resources and is closed before the
            // next batch is queried.
            try (Cursor cursor = obtainReadableDatabase().query(
                    QueryBuilder.table("users")
                            .columns(UserQuery.PROJECTION)
                            .where(inList, args)
                            .build())) {

                processCursor(cursor, consistentReads, true, notifier);
            }
        }
    }

    /**
     * Delegates to updateFlagsForUsers with the final argument fixed to true.
     */
    public void updateUsersState(List<Long> userIds, int flagsToSet, int tokenType) {
        updateFlagsForUsers(userIds, flagsToSet, tokenType, true);
    }

    /**
     * Overwrites the friendship value for one user and stamps friendship_time with Clock3.now().
     * No notifier is taken, so observers are not told about this change.
     */
    public void saveFriendship(long userId, int friendship) {
        Logger7.log("DatabaseHelper",
                "saveFriendship: " + userId + " friendship: " + friendship);

        Database db = getWritableDatabase();
        DbTransactions.begin(db);
        try {
            ContentValues cv = new ContentValues();
            cv.put("friendship", friendship);
            cv.put("friendship_time", Clock3.now());
            // Matches by user_id. An id with no row updates nothing, and the transaction still
            // commits.
            db.update("users", 0, cv, "user_id=?",
                    new String[]{String.valueOf(userId)});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores the tip jar settings as a serialized blob on the user's row, inside a transaction.
     */
    public void saveTipJarSettings(long userId, TipJarSettings tipJarSettings, UriNotifier notifier) {
        Logger7.log("DatabaseHelper",
                "saveTipJarSettings: " + userId + " tipJarSettings: " + tipJarSettings);

        Database db = getWritableDatabase();
        DbTransactions.begin(db);
        try {
            ContentValues cv = new ContentValues();
            byte[] bytes = serializeToBytes(tipJarSettings, TipJarSettings.SERIALIZER);
            cv.put("tip_jar_settings", bytes);

            int updated = db.update("users", 0, cv, "user_id=?",
                    new String[]{String.valueOf(userId)});
            db.setTransactionSuccessful();

            // The users collection URI is notified whenever any row changed. The per-user URI is
            // added only when exactly one row matched; for example, updated == 1 for userId 42
            // notifies users.uri and userUri with 42 appended.
            if (notifier != null && updated > 0) {
                notifier.notifyChange(TimelineEvent2.users.uri);
                if (updated == 1) {
                    notifier.notifyChange(ContentUris.withAppendedId(
                            TimelineEvent2.users.userUri, userId));
                }
            }
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Convenience overload that passes true as readFlag.
     */
    public void insertStatuses(Collection<TwitterList> tweets, long ownerId, int type,
                               String mainPinnedId, boolean someFlag, UriNotifier notifier) {
        insertStatuses(tweets, ownerId, type, mainPinnedId, someFlag, true, notifier);
    }

    /**
     * Packs the arguments into StatusInsertOperation.Args and runs a fresh StatusInsertOperation
     * over the collection. mainPinnedId becomes the sortIndex of the args.
     */
    public void insertStatuses(Collection<TwitterList> tweets, long ownerId, int type,
                               String mainPinnedId, boolean someFlag, boolean readFlag,
                               UriNotifier notifier) {
        StatusInsertOperation.Args args = (StatusInsertOperation.Args) new StatusInsertOperation.Args.ArgsBuilder()
                .ownerId(ownerId)
                .type(type)
                .sortIndex(mainPinnedId)
                .flag(someFlag)
                .flagTwo(readFlag)
                .notifier(notifier)
                .build();

        StatusInsertOperation op = new StatusInsertOperation(getSchema(), dataStore);
        TopicQuery<StatusInsertOperation.Args, Collection<TwitterList>> query =
                new TopicQuery<>(args, tweets);
        op.execute(query);
    }

    /**
     * Runs a TweetInsertOperation that also carries the shared eventBus and a broadcaster that
     * forwards URL sets to broadcastUrls. Returns the input size when execute reports success and
     * 0 otherwise, so the result counts tweets submitted, not rows written.
     */
    public int insertTweets(Collection<ApiTweet> tweets, long ownerId, int type,
                            long sortIndex, boolean flag, UriNotifier notifier,
                            boolean contributorsFlag) {
        TweetInsertOperation.Args args = ((TweetInsertOperation.Args.ArgsBuilder) new TweetInsertOperation.Args.ArgsBuilder()
                .ownerId(ownerId)
                .type(type)
                .sortIndex(sortIndex)
                .flag(flag)
                .flagTwo(contributorsFlag)
                .notifier(notifier))
                .eventBus(eventBus)
                .broadcaster(set -> broadcastUrls(set))
                .build();

        TweetInsertOperation op = new TweetInsertOperation(getSchema(), dataStore);
        TopicQuery<TweetInsertOperation.Args, Collection<ApiTweet>> query =
                new TopicQuery<>(args, tweets);

        boolean success = op.execute(query);
        // For example, 25 tweets with a successful execute returns 25; a failed execute returns 0
        // even if some rows were written before it failed.
        return success ? tweets.size() : 0;
    }

    /**
     * Returns -1 when mergeTimelineEntities yields null, which keeps "no result" apart from a
     * merge that counted 0.
     */
    public int insertTimelineEntities(Target2 target) {
        MergeCount count = mergeTimelineEntities(target);
        return count != null ? count.getCount() : -1;
    }

    /**
     * Looks up the stored pagination value in the cursors table for one owner, type and kind, and
     * optionally one ref_id. Returns the first column of the first row, or null when there is no
     * match. It must not run on the main thread, and the assertion enforces that.
     */
    public String queryCursor(int kind, int type, long ownerId,
                              String refId) {
        Assertions.ensureNotOnMainThread();

        String selection;
        String[] selectionArgs;

        // A null refId needs its own clause. In SQL, "ref_id=?" bound to NULL never matches, so
        // rows without a ref_id are found only with IS NULL.
        if (refId != null) {
            selection = "owner_id=? AND type=? AND kind=? AND ref_id=?";
            selectionArgs = new String[]{
                    String.valueOf(ownerId),
                    String.valueOf(type),
                    String.valueOf(kind),
                    refId
            };
        } else {
            selection = "owner_id=? AND type=? AND kind=? AND ref_id IS NULL";
            selectionArgs = new String[]{
                    String.valueOf(ownerId),
                    String.valueOf(type),
                    String.valueOf(kind)
            };
        }

        Cursor cursor = obtainReadableDatabase().query(
                QueryBuilder.table("cursors")
                        .columns(PaginationKeys.NEXT_KEYS)
                        .where(selection, selectionArgs)
                        .build());

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Same lookup as getCursor3 with the tag fixed at 0.
     */
    public String getCursor4(int timelineType, int dataType, long ownerId) {
        return getCursor3(timelineType, dataType, ownerId, 0L);
    }

    public String getCursor3(int timelineType, int dataType, long ownerId,
                             long tag) {
        // The long tag goes through toStringOrNull, and the result decides which ref_id branch
        // queryCursor takes.
        return queryCursor(timelineType, dataType, ownerId, toStringOrNull(tag));
    }

    /**
     * For a timeline type, the ids are handed to markTimelineRead and the method returns.
     * Otherwise, every StatusGroupModel row whose _id is in statusIds gets its enabled flag set to
     * true through a single update.
     */
    public void deleteStatusesById(long ownerId, long[] statusIds, UriNotifier notifier,
                                   TimelineIdentifier timelineIdentifier) {
        if (timelineIdentifier != null && TweetTypeChecker.isTimelineType(timelineIdentifier.type)) {
            markTimelineRead(ownerId, timelineIdentifier.type, statusIds, notifier);
            return;
        }

        MediaController controller = getSchema()
                .writer(StatusGroupModel.class)
                .newRow();

        ((StatusGroupModel.StatusGroupModelBuilder) controller.builder).setEnabledFlag(true);

        // The primitive ids are boxed first so they can feed the IN condition.
        controller.update(ContentValueBuilder.isIn("_id", DbTransactions.boxAll(statusIds)));
    }

    /**
     * Deletes one status from the timeline and status_groups inside one transaction and returns
     * the total number of rows affected. For example, 2 timeline rows, plus 1 reset retweet
     * reference, plus 1 group row, gives a result of 4.
     */
    public int deleteStatus(long statusId, UriNotifier notifier) {
        Database db = getWritableDatabase();
        DbTransactions.begin(db);
        int timelineDeleted;
        int groupsDeleted;
        try {
            String idStr = String.valueOf(statusId);
            String[] whereArgs = {idStr};
            String[] groupArgs = {idStr};
            timelineDeleted = deleteTimelineRowsForQuery(
                    "timeline_data_type=1 AND timeline_data_id=?", whereArgs);

            // Retweet references that point at the status are reset before its own group row is
            // deleted. Both counts add into groupsDeleted, which drives the statusGroups
            // notification.
            groupsDeleted = resetRetweetReferences(db, "status_id=?", whereArgs)
                    + db.delete("status_groups", "g_status_id=?", groupArgs);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Notifications are sent only after endTransaction, so observers that re-query see the
        // committed state.
        if (notifier != null) {
            if (timelineDeleted > 0) {
                ChangeNotifier.notifyDefault(notifier);
            }
            if (groupsDeleted > 0) {
                notifier.notifyChange(TimelineEvent2.statusGroups.uri);
            }
        }

        return timelineDeleted + groupsDeleted;
    }

    /**
     * Removes one status that the owner sent from the owner's timeline and groups. The
     * conversation flag is passed through to deleteStatusGroups.
     */
    public void removeStatus(long ownerId, long statusId, UriNotifier notifier,
                             boolean conversation) {
        Logger7.log("DatabaseHelper",
                "Removing status: " + statusId + ", owned by: " + ownerId +
                        ", delete convo: " + conversation);

        Database db = getWritableDatabase();
        DbTransactions.begin(db);
        int deletedCount = 0;
        try {
            String ownerStr = String.valueOf(ownerId);
            String idStr = String.valueOf(statusId);
            String whereTimeline =
                    "timeline_owner_id=? AND sender_user_id=? AND timeline_instance_data_id=?";
            String whereGroups = "owner_id=? AND sender_id=? AND ref_id=?";
            // ownerStr fills both the owner and the sender slot, so only rows the owner both owns
            // and sent match. The same three-value array serves both where clauses, because each
            // has three placeholders in that order.
            String[] whereArgs = new String[]{ownerStr, ownerStr, idStr};

            deletedCount += deleteStatusGroups(whereTimeline, whereGroups, whereArgs, conversation);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Both the statuses URI and the timelines URI are notified, and only when something was
        // deleted.
        if (deletedCount > 0 && notifier != null) {
            notifier.notifyChange(TimelineEvent2.statusesUri);
            notifier.notifyChange(TimelineEvent2.timelinesUri);
        }
    }

    /**
     * Inserts one status with type 14 and then updates its tokens with 4. Both steps share a
     * transaction, so either both commit or neither does.
     */
    public void addStatus(long ownerId, Tweet3 status, UriNotifier notifier) {
        List<Tweet3> statuses = ActionList.of(status);

        Database db = getWritableDatabase();
        DbTransactions.begin(db);
        try {
            insertTweetsWithFlag(statuses, ownerId, 14, -1L, null, null,
                    true, notifier);
            updateTokens(statuses, 4);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Loads each user id. Ids with no stored user are skipped, and the HashSet drops duplicates by
     * Tweet3 equality. An array that matches nothing still runs the insert and token update, on an
     * empty set.
     */
    public void addStatuses(long ownerId, long[] userIds, UriNotifier notifier) {
        Set<Tweet3> users = new HashSet<>();
        for (long userId : userIds) {
            Tweet3 user = getUserById(userId);
            if (user != null) {
                users.add(user);
            }
        }

        Database db = getWritableDatabase();
        DbTransactions.begin(db);
        try {
            insertTimelineItems(users, ownerId, 14, -1L, null, notifier);
            updateTokens(users, 4);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets is_read to 1 on the entities with the given ids and returns how many rows changed. The
     * default notification fires only when that count is above 0.
     */
    public int markAsRead(Collection<String> entityIds, UriNotifier notifier) {
        ContentValues cv = new ContentValues(1);
        cv.put("is_read", 1);

        int updated = updateEntityIds(cv, entityIds);

        if (updated > 0 && notifier != null) {
            ChangeNotifier.notifyDefault(notifier);
        }

        return updated;
    }

    /**
     * Records an action on a list: the user row is inserted under the list owner's user id with
     * actionType as its type, then type-specific work follows. twitterList and twitterList.user
     * must be non-null, because both are dereferenced before the switch.
     */
    public void handleStatusAction(long ownerId, Tweet3 user, int actionType,
                                   TwitterList twitterList, UriNotifier notifier) {
        List<Tweet3> users = new ArrayList<>();
        users.add(user);

        Database db = getWritableDatabase();
        DbTransactions.begin(db);
        try {
            insertTweetsWithFlag(users, twitterList.user.userId, actionType, twitterList.getId(), null, null, true, notifier);

            // Action 4 also records an event. Action 5 also stores the list itself with type 2,
            // marks it as followed, and notifies the lists URI. Any other value performs only the
            // insert above.
            switch (actionType) {
                case 4:
                    insertEvent(twitterList);
                    break;
                case 5:
                    List<TwitterList> twitterListAsList = new ArrayList<>();
                    twitterListAsList.add(twitterList);
                    insertStatuses(twitterListAsList, ownerId, 2,
                            null, false, notifier);
                    updateFollowState(twitterList.getId(), true);
                    if (notifier != null) {
                        notifier.notifyChange(TimelineEvent2.lists.uri);
                    }
                    break;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public UserIdentifier getUserIdentifier() {
        return userIdentifier2;
    }

    public void setObservers(Set<Observer2> observers) {
        this.observers = observers;
    }

    /**
     * Refreshes userId with flag 1, avoiding read-only changes and excluding relatedUserId, then
     * removes userId from relatedUserId's timeline. Each call opens its own transaction, so the
     * first can commit even if the second fails.
     */
    public void refreshUserRelations(long userId, long relatedUserId, UriNotifier notifier) {
        refreshUserWithFlag(userId, 1, notifier, true, relatedUserId);
        removeTimelineUser(relatedUserId, userId, notifier);
    }

    /**
     * Goes through refreshUser, so updateFriendship receives true as its third argument.
     * refreshUserFlags differs only in passing false there.
     */
    public void refreshUserState(long userId, int flagsToSet, UriNotifier notifier) {
        refreshUser(userId, flagsToSet, notifier, false, -1L);
    }

    public void refreshUserFlags(long userId, int userFlags, UriNotifier notifier) {
        refreshUserWithFlag(userId, userFlags, notifier, false, -1L);
    }

    /**
     * Queries the user's row and hands the cursor to updateFriendship, with the third argument set
     * to true, inside a transaction. A null cursor skips the update but still commits the empty
     * transaction.
     */
    public void refreshUser(long userId, int flagsToSet, UriNotifier notifier,
                            boolean avoidReadOnlyChanges,
                            long idToAvoid) {
        Database db = getWritableDatabase();
        DbTransactions.begin(db);
        try {
            Cursor cursor = db.query(
                    QueryBuilder.table("users")
                            .columns(UserQuery.PROJECTION)
                            .where("user_id=?", new String[]{String.valueOf(userId)})
                            .build()
            );

            if (cursor != null) {
                try {
                    updateFriendship(cursor, flagsToSet, true, notifier,
                            avoidReadOnlyChanges, idToAvoid);
                } finally {
                    cursor.close();
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same as refreshUser except that updateFriendship receives false as its third argument.
     */
    public void refreshUserWithFlag(long userId, int flagsToSet, UriNotifier notifier,
                                    boolean avoidReadOnlyChanges,
                                    long idToAvoid) {
        Database db = getWritableDatabase();
        DbTransactions.begin(db);
        try {
            Cursor cursor = db.query(
                    QueryBuilder.table("users")
                            .columns(UserQuery.PROJECTION)
                            .where("user_id=?", new String[]{String.valueOf(userId)})
                            .build()
            );

            if (cursor != null) {
                try {
                    updateFriendship(cursor, flagsToSet, false, notifier,
                            avoidReadOnlyChanges, idToAvoid);
                } finally {
                    cursor.close();
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Does nothing when the user is not stored. Otherwise it applies flag 4 to the loaded user's
     * friendship, persists flag 4 through refreshUserState, and removes the user's groups owned by
     * the signed-in account.
     */
    public void hideUser(long userId, UriNotifier notifier) {
        Tweet3 user = getUserById(userId);

        if (user != null) {
            user.friendship = FlagUtils.applyFlag(user.friendship, 4);
            refreshUserState(userId, 4, notifier);

            long ownerId = userIdentifier2.getId();
            removeUserGroups(ownerId, user.userId, notifier);
        }
    }

    /**
     * Rebuilds the serialized feedback prompts in cv from event.category and returns the same list
     * that was stored.
     */
    public List<NavigationItem.ItemDetails> buildFeedbackPrompts(EventBase event,
                                                                 ContentValues cv) {
        // Removed first, so when the event has no category, cv carries no stale prompts and the
        // empty list returned matches the row.
        cv.remove("feedback_action_prompts");
        FeedbackCategory category = event.category;
        if (category != null) {
            ActionList<NavigationItem.ItemDetails> prompts = ActionList.withCapacity(category.prompts.size());
            for (NavigationItem prompt : event.category.prompts) {
                // resolveIgg's result is stored as the item's timestamp.
                long extendedId = resolveIgg(prompt);
                NavigationItem.ItemDetails promptItem = (NavigationItem.ItemDetails) new NavigationItem.ItemDetails.ItemDetailsBuilder()
                        .setLabel(prompt.title)
                        .setTimestamp(extendedId)
                        .setVersion(prompt.order)
                        .setTarget(prompt.ref)
                        .setKind(prompt.kind)
                        .setKey(prompt.name)
                        .build();
                prompts.add(promptItem);
            }

            // The built list is what gets serialized, so the return value and the stored blob hold
            // the same items in the same order.
            List<NavigationItem.ItemDetails> listPrompt = prompts.build();
            byte[] data = serializeToBytes(listPrompt,
                    CollectionSerializers.listSerializer(NavigationItem.ItemDetails.ADAPTER));
            cv.put("feedback_action_prompts", data);
            return listPrompt;
        }
        return ActionList.of();
    }

    /**
     * Counts the timeline rows for the owner, type and tag by fetching their _id values and taking
     * the cursor size. Returns 0 when no cursor is returned.
     */
    public int countTimelineTags(long ownerId, int type, String timelineTag) {
        Cursor cursor = obtainReadableDatabase().query(
                QueryBuilder.table("timeline")
                        .columns(new String[]{"_id"})
                        .where("owner_id=? AND type=? AND timeline_tag=?", new String[]{
                                String.valueOf(ownerId),
                                String.valueOf(type),
                                timelineTag})
                        .build()
        );
        if (cursor != null) {
            try {
                return cursor.getCount();
            } finally {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * COUNT returns a single row, so the first moveToNext lands on it. If there is no cursor or no
     * row, the result is 0.
     */
    public int countPreviewDrafts() {
        Cursor cursor = obtainReadableDatabase().query(
                QueryBuilder.table("status_groups")
                        .columns(new String[]{"COUNT(_id)"})
                        .where("preview_draft_id IS NOT NULL", null)
                        .build());

        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    return cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
        }

        return 0;
    }

    /**
     * Types 0 and 42 delete from the timeline table and notify its URI; every other type deletes
     * from status_groups. For example, type 42 with ids {3, 4} deletes from timeline, while type 5
     * deletes from status_groups.
     */
    public int deleteStatusGroupItems(int type, long[] ids, UriNotifier notifier) {
        Uri uri;
        String table;

        if (type == 0 || type == 42) {
            uri = TimelineEvent2.timeline.uri;
            table = "timeline";
        } else {
            uri = TimelineEvent2.statusGroups.uri;
            table = "status_groups";
        }

        // The notifier fires only when replaceUserGroups reports more than 0 rows.
        int deleted = replaceUserGroups(table, "_id=?", ids);
        if (deleted > 0 && notifier != null) {
            notifier.notifyChange(uri);
        }

        return deleted;
    }

    /**
     * Dispatches the moment's payload under the payload's name. A moment without a payload is
     * ignored.
     */
    public void updateMomentCover(ComposeDraft insertedMoment) {
        if (insertedMoment.payload != null) {
            Dispatchers.of(this).dispatch(
                    insertedMoment.payload.name, insertedMoment.payload);
        }
    }

    /**
     * Maps each moment to content values and queues a URI notification for it before anything is
     * inserted. The queued notifications are flushed only when insertMoments returns at least one
     * row id. The return value is the number of row ids, which can be lower than the number of
     * moments passed in.
     */
    public int mergeMoments(Collection<ComposeDraft> insertedMoments, UriNotifier notifier) {
        ActionList<ContentValues> cvList = ActionList.create();
        for (ComposeDraft insertedMoment : insertedMoments) {
            cvList.add(ComposeDraftMapper.map(insertedMoment));

            if (notifier != null) {
                notifier.notifyChange(MomentsUris.getMomentUri(insertedMoment.timestampMs));
            }
        }
        List<Long> rowIds = insertMoments(cvList.build());

        if (notifier != null && !rowIds.isEmpty()) {
            notifier.flushNotifications();
        }

        return rowIds.size();
    }

    public void addListStatuses(Collection<TwitterList> lists, long ownerId, String sortIndex,
                                boolean flag, UriNotifier notifier) {
        // Each list is inserted on its own, so lists in one call can get different types.
        for (TwitterList list : lists) {
            Tweet3 user = list.user;
            // 1: owned by this account, 2: subscribed, 0: other
            int type = (user != null ? user.userId : list.creatorId) == ownerId ? 1 : list.subscribed ? 2 : 0;
            insertStatuses(ActionList.of(list), ownerId, type, sortIndex, flag, notifier);
        }
    }

    /**
     * Forwards to searchWeightedUsers with 0 in the third position and p2 and p3 after it.
     */
    public List<Tweet3> getTimelineEntries(String timelineTag, int timelineType, int p2, int p3) {
        return searchWeightedUsers(timelineTag, timelineType, 0, p2, p3);
    }

    /**
     * Prunes the database down to what ownerId still needs, all in one transaction, so an
     * exception anywhere rolls back every delete. The report records the broken-join count first
     * and is passed to cleanBrokenJoins at the end.
     */
    public void cleanupDatabase(long ownerId) {
        String ownerIdStr = String.valueOf(ownerId);
        String[] whereArgs = new String[]{ownerIdStr};
        Database db = getWritableDatabase();

        ErrorReport creport = new ErrorReport();
        DbTransactions.begin(db);
        try {
            creport.add("BrokenJoinCountBeforeCleanup",
                    getSchema().reader(ComponentScope.class).query().count(PROJECTION));

            int[] V2_TYPES = {21, 3, 27, 28, 2, 5, 29, 15, 11, 14, 10, 22, 23, 26, 1, 43, 41, 42, 56, 39, 38, 44, 40, 30, 31, 35, 45, 46, 47, 48, 49, 50, 52, 54};
            for (int type : V2_TYPES) {
                db.delete("timeline", "type=?", new String[]{String.valueOf(type)});
            }
            // status_groups, user_groups and cursors rows of any other owner are dropped. The
            // timeline table is pruned by type only, in the loop above.
            db.delete("status_groups", "owner_id!=?", whereArgs);
            db.delete("user_groups", "owner_id!=?", whereArgs);
            int[] types = DATA_TYPES;
            for (int type : types) {
                db.delete("user_groups", "type=?", new String[]{String.valueOf(type)});
            }
            db.delete("cursors", "owner_id!=?", whereArgs);

            // Per group type: drops groups tagged -1 that no timeline row of data type 1 with the
            // same group and tag -1 references, then checks the groups with a non-null pc one by
            // one.
            int[] intypes = new int[]{0, 42, 2, 8, 6};
            for (int intype : intypes) {
                // intype comes from the fixed int array and is inlined into the subquery as a
                // numeric literal, while type and tag are bound as arguments.
                db.delete("status_groups", "type=? AND tag=? AND tweet_type!=2 AND g_status_id NOT IN (SELECT DISTINCT data_id FROM timeline WHERE data_type=1 AND data_type_group=" + intype + " AND data_type_tag=-1)", new String[]{String.valueOf(intype), String.valueOf(-1)});
                Cursor cursor = db.query(QueryBuilder.table("status_groups")
                        .columns(new String[]{"tag", "g_status_id", "_id"})
                        .where("type=? AND pc NOT NULL ", new String[]{String.valueOf(intype)})
                        .build());
                if (cursor != null) {
                    // One args array is reused for the whole loop. Slots 0 and 1 stay fixed for
                    // this intype, and slots 2 and 3 are overwritten for each group row before
                    // each query.
                    String[] statusGroupsArgs = new String[4];
                    try {
                        statusGroupsArgs[0] = String.valueOf(1); // data_type
                        statusGroupsArgs[1] = String.valueOf(intype); // data_type_group

                        while (cursor.moveToNext()) {
                            statusGroupsArgs[2] = String.valueOf(cursor.getLong(0)); // data_type_tag
                            statusGroupsArgs[3] = String.valueOf(cursor.getLong(1)); // data_id

                            Cursor reliability = db.query(QueryBuilder.table("timeline")
                                    .columns(new String[]{"_id"})
                                    .where("data_type=? AND data_type_group=? AND data_type_tag=? AND data_id=?", statusGroupsArgs)
                                    .build());

                            if (reliability != null) {
                                try {
                                    // A group whose tag and status id match no timeline row is
                                    // deleted by its _id, read from column 2 of the outer cursor.
                                    if (reliability.getCount() == 0) {
                                        db.delete("status_groups", "_id=?", new String[]{String.valueOf(cursor.getLong(2))});
                                    }
                                } finally {
                                    reliability.close();
                                }
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }

            removeTrackedEvents(ownerId, db);

            // In SQL, "x NOT IN (subquery)" is never true when the subquery yields a NULL. A NULL
            // in any referenced column (g_status_id, status_id, or the user id columns below)
            // makes that delete remove nothing.
            db.delete("statuses", "status_id NOT IN (SELECT DISTINCT g_status_id FROM status_groups)", null);
            // These run in dependency order. Statuses are pruned after status_groups, quote groups
            // (tweet_type 2) after statuses, and card_state after statuses, so each delete sees
            // the rows left by the step before it.
            db.delete("status_groups", "tweet_type=2 AND g_status_id NOT IN (SELECT DISTINCT quoted_tweet_id FROM statuses WHERE quoted_tweet_id IS NOT NULL)", null);
            db.delete("card_state", "card_status_id NOT IN (SELECT DISTINCT status_id FROM statuses)", null);

            // Users are pruned last among these tables, and kept if any remaining status, group,
            // user group, conversation, list or data-type-8 timeline row still refers to them.
            db.delete("users", "user_id NOT IN (SELECT DISTINCT author_id FROM statuses)" +
                    " AND user_id NOT IN (SELECT DISTINCT sender_id FROM status_groups)" +
                    " AND user_id NOT IN (SELECT DISTINCT user_id FROM user_groups)" +
                    " AND user_id NOT IN (SELECT DISTINCT user_id FROM conversation_participants)" +
                    " AND user_id NOT IN (SELECT DISTINCT user_id FROM conversation_entries)" +
                    " AND user_id NOT IN (SELECT DISTINCT ev_owner_id FROM lists)" +
                    " AND user_id NOT IN (SELECT DISTINCT data_id FROM timeline WHERE data_type=8)", null);

            // Drop ad account permissions not synced within the last hour
            db.delete("ads_account_permissions", "last_synced < ?", new String[]{String.valueOf(Clock3.now() - 3600000L)});

            // user_groups of type 40 are cleared for every owner.
            db.delete("user_groups", "type=40", null);

            deleteOrphanedEntities();
            cleanBrokenJoins(creport);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Collects the tweets, users, moments, topics and lists from all items, dropping duplicates,
     * then merges each kind that is non-empty. Each merge is bracketed by BEGIN and END report
     * entries, so a merge that throws leaves a BEGIN without a matching END.
     */
    public void mergeTimelineResults(Target2 helper, ErrorReport report, List<EventBase> items) {
        int timelineType = TweetTypeChecker.toTimelineType(helper.type);

        // LinkedHashSet keeps the first-seen order across items while removing duplicates.
        Set<ApiTweet> tweets = new LinkedHashSet<>();
        Set<Tweet3> users = new LinkedHashSet<>();
        Set<ComposeDraft> moments = new SmallSet<>();
        Set<InterestTopic> topics = new SmallSet<>();
        Set<TwitterList> lists = new SmallSet<>();

        for (EventBase item : items) {
            tweets.addAll(EventBase.getTweets(item));
            users.addAll(EventBase.getUsers(item));
            moments.addAll(EventBase.getMoments(item));
            topics.addAll(EventBase.getTopics(item));
            lists.addAll(EventBase.getLists(item));
        }

        // Only the tweet and user counts are recorded. The other kinds show up only through their
        // BEGIN and END entries.
        report.add("tweets.size", tweets.size());
        report.add("users.size", users.size());

        if (tweets.size() > 0) {
            report.add("mergeTimelineStatuses", "BEGIN");
            insertItems(tweets, helper.ownerId, timelineType, -1L);
            report.add("mergeTimelineStatuses", "END");
        }

        if (users.size() > 0) {
            report.add("mergeUsers", "BEGIN");
            // The listed timeline types merge users with contributors flag 2, and all others with
            // 1. For example, helper.type 39 gives 2 and helper.type 5 gives 1.
            int contributorsFlag = helper.type == 39 || helper.type == 38 || helper.type == 48 ||
                    helper.type == 49 || helper.type == 43 || helper.type == 52 || helper.type == 41 ||
                    helper.type == 42 || helper.type == 56
                    ? 2
                    : 1;
            mergeUsers(users, helper.ownerId, -1, -1L, null, null, contributorsFlag,
                    helper.notifier);
            report.add("mergeUsers", "END");
        }

        if (moments.size() > 0) {
            report.add("mergeMoments", "BEGIN");
            mergeMoments(moments, helper.notifier);
            report.add("mergeMoments", "END");
        }

        if (topics.size() > 0) {
            report.add("mergeTopics", "BEGIN");
            mergeTopics(topics, helper.notifier);
            report.add("mergeTopics", "END");
        }

        if (lists.size() > 0) {
            report.add("mergeLists", "BEGIN");
            // Lists are stored with a null sort index and flag false, and addListStatuses assigns
            // each one its own type.
            addListStatuses(lists, helper.ownerId, null, false, helper.notifier);
            report.add("mergeLists", "END");
        }
    }
}
