/*
 * Keeps the app's local database of timelines, statuses, user groups, lists and drafts. It builds
 * the schema from getSchemaStatements on creation and upgrade, and migrates data from the legacy
 * "61.db" database. It deletes timeline rows and repairs the flags of grouped entries left behind.
 * It updates per-status fields (limited actions, reported, favorited, reaction) and removes lists,
 * list members and drafts. Most write methods run in one transaction:
 * DbTransactions.beginTransaction, then setTransactionSuccessful on the normal path, with
 * endTransaction in a finally block so an exception rolls the work back. Changes are announced by
 * queuing URIs on an optional UriNotifier, and favorite and reaction updates also push a
 * StatusEvent to eventBus.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.twitter.database.schema.TwitterSchema;
import java.util.Arrays;
import java.util.List;
import io.reactivex.Observer;

public class DatabaseHelper2 extends SchemaDatabaseHelper<com.twitter.database.schema.TwitterSchema> implements UserSearchSource {
    /**
     * Receives one StatusEvent each time setFavorited or setReaction writes a new favorite count,
     * carrying the status id, the new favorite count and the retweet and reply counts read before
     * the write.
     */
    public final Observer<StatusEvent> eventBus;

    /**
     * Runs every schema statement in array order on the new database, then calls
     * deleteOldDatabases once the tables exist.
     */
    @Override
    public void onSchemaCreated(Database db, Schema schemaSession) {
        String[] statements = getSchemaStatements();
        for (String schema : statements) {
            db.execSQL(schema);
        }
        deleteOldDatabases();
    }

    /**
     * The superclass upgrade step runs first, then the same full statement list used at creation
     * is executed again on the already existing database.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);

        String[] statements = getSchemaStatements();
        for (String schema : statements) {
            db.execSQL(schema);
        }
    }

    /**
     * Looks up the database named "61.db" and casts it to LegacyDatabase, so a provider returning
     * another type fails here with a ClassCastException. The migrator gets the schema editor, the
     * live database and the version range to copy across.
     */
    @Override
    public void onMigrate(Database db, SchemaEditor editor, int oldVersion, int newVersion) {
        LegacyDatabase legacyDatabase = (LegacyDatabase) DatabaseProvider.get().getDatabase("61.db");
        new LegacyDatabaseMigrator(editor, db).migrate(oldVersion, newVersion, legacyDatabase);
    }

    /**
     * insertSafely returns the new row id, and only a positive id counts as success. When it does
     * and base.category is non-null, checkAllEntries receives that id. For example, an insert
     * returning 57 leads to checkAllEntries(db, 57, types), while a return of -1 or 0 skips it and
     * yields false.
     */
    public boolean insertTimelineEntry(Database db, ContentValues values, EventBase base, List<NavigationItem.ItemDetails> types) {
        long ret = DatabaseInserts.insertSafely(db, "timeline", values);
        boolean success = ret > 0;
        if (success && (base.category) != null) {
            checkAllEntries(db, ret, types);
        }
        return success;
    }

    /**
     * Wraps insertPreviewStatus in one write transaction on the writable database. Note that
     * tweetId moves to the fifth argument there, ahead of the transaction's database.
     */
    public void applyStatusUpdate(ApiTweet status, long tweetId, UriNotifier notifier, MessageItem statusUrlEntity, boolean forceShouldOrganize) {
        DbTransactionRunner.transaction(getWritableDatabase(), (db1) -> insertPreviewStatus(status, notifier, statusUrlEntity, forceShouldOrganize, tweetId, db1));
    }

    /**
     * updateStatusGroup runs inside a transaction that returns a long. That value is then handed
     * to loadStatusGroup after the transaction has finished.
     */
    public Tweet2 loadStatus(TwitterUser owner, MessageItem item) {
        return this.loadStatusGroup(DbTransactionRunner.transactionForLong(this.getWritableDatabase(), db -> updateStatusGroup(item, owner, db)));
    }

    /**
     * Reads the matching timeline_view rows with TimelineColumns.PROJECTION. Column 0 is the row
     * id, 1 the owner, 2 the type, 4 the flags and 5 the entity group id. Each row is then deleted
     * either alone or together with its whole group, and the return value counts only rows
     * actually removed.
     */
    public int deleteTimelineCursorRows(String selection, String[] selectionArgs) {
        Database db = getWritableDatabase();
        int rowsDeleted = 0;
        DbTransactions.beginTransaction(db);
        try {
            Cursor tlvCursor = db.query(QueryBuilder.from("timeline_view").projection(TimelineColumns.PROJECTION).where(selection, selectionArgs).build());
            if (tlvCursor != null) {
                try {
                    while (tlvCursor.moveToNext()) {
                        // A row whose flags have bit 1 or 2 set removes every timeline row sharing
                        // its owner, type and entity_group_id. A later selected row from that same
                        // group then deletes nothing and adds 0 to the count.
                        if (ViewFlags.hasBit1Or2(tlvCursor.getInt(4))) {
                            rowsDeleted += db.delete("timeline", "owner_id=? AND type=? AND entity_group_id=?", new String[]{String.valueOf(tlvCursor.getLong(1)), String.valueOf(tlvCursor.getInt(2)), tlvCursor.getString(5)});
                        } else {
                            rowsDeleted += db.delete("timeline", "_id=?", new String[]{String.valueOf(tlvCursor.getLong(0))});
                        }
                    }
                } finally {
                    tlvCursor.close();
                }
            }
            // Reached only when every delete succeeded; if anything throws, endTransaction runs
            // without this mark and all deletes are undone.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rowsDeleted;
    }

    /**
     * Deletes each matching row by id. When the deleted row was a group head (bit 1 or 2), it
     * fixes up the rest of its group: the remaining data_type 1 rows and the group's media header
     * row (data_type 18, entity_type 15) are re-read. The group is then either split into single
     * entries, or its flags are rebuilt with the header dropped when needed.
     */
    public int deleteTimelineRowsForQuery(String selection, String[] args) {
        Database db = getWritableDatabase();
        int rowsDeleted = 0;
        DbTransactions.beginTransaction(db);
        try {
            Cursor timelineCursor = db.query(QueryBuilder.from("timeline_view")
                    .projection(TimelineColumns.PROJECTION)
                    .where(selection, args)
                    .build());

            try {
                if (timelineCursor.moveToFirst()) {
                    do {
                        long id = timelineCursor.getLong(0);
                        int flags = timelineCursor.getInt(4);
                        String ownerId = String.valueOf(timelineCursor.getLong(1));
                        String type = String.valueOf(timelineCursor.getLong(2));
                        String tag = timelineCursor.getString(5);
                        rowsDeleted += db.delete("timeline", "_id=?", new String[]{String.valueOf(id)});

                        // Grouped entries: rebuild the flags of the rows left in the same group
                        boolean isFirst = ViewFlags.hasBit1Or2(flags);
                        if (isFirst) {
                            // Ordered by _id ascending so that the first row is the lowest
                            // remaining id, which the split test below compares against.
                            Cursor groupCursor = db.query(
                                    QueryBuilder.from("timeline")
                                            .projection(new String[]{"_id", "data_id", "flags"})
                                            .where("owner_id=? AND type=? AND entity_group_id=? AND data_type=1",
                                                    new String[]{ownerId, type, tag})
                                            .orderBy("_id ASC")
                                    .build());

                            try {
                                Cursor mediaHeaderCursor = db.query(
                                        QueryBuilder.from("timeline")
                                                .projection(new String[]{"_id"})
                                                .where("owner_id=? AND type=? AND data_type=18 AND entity_type=15 AND entity_group_id=?",
                                                        new String[]{ownerId, type, tag})
                                        .build());

                                try {
                                    // -1 stands for "no media header in this group";
                                    // hasMediaHeader is derived from it.
                                    long mediaHeaderId = mediaHeaderCursor.moveToFirst()
                                            ? mediaHeaderCursor.getLong(0) : -1L;
                                    boolean hasMediaHeader = mediaHeaderId > -1L;
                                    if (groupCursor.moveToFirst()) {
                                        long firstRemainingId = groupCursor.getLong(0);
                                        boolean isPreviewItem = ViewFlags.hasBit2(flags);
                                        // True when the deleted row's id is above the first
                                        // remaining id and the deleted row was not a preview (bit
                                        // 2). Example: deleting id 40 while ids 31 and 35 remain
                                        // gives 40 > 31, so the group is split. Deleting id 20
                                        // keeps it grouped.
                                        final boolean bit12 = id > firstRemainingId && !isPreviewItem;
                                        // For a non-preview head the media header row is deleted
                                        // here. hasMediaHeader is cleared so the flag rebuild
                                        // below treats the group as having no header.
                                        if (!isPreviewItem && hasMediaHeader) {
                                            rowsDeleted += db.delete("timeline",
                                                    "owner_id=? AND type=? AND data_type=18 AND entity_type=15 AND entity_group_id=?",
                                                    new String[]{ownerId, type, tag});
                                            hasMediaHeader = false;
                                        }

                                        // Each remaining row becomes its own group: flags are set
                                        // to 1, and entity_id and entity_group_id both take the
                                        // row's data_id. The single ContentValues is reused, and
                                        // each iteration overwrites all three keys before the
                                        // update.
                                        if (bit12) {
                                            ContentValues cv = new ContentValues();
                                            String[] whereArgs = new String[1];

                                            do {
                                                whereArgs[0] = String.valueOf(groupCursor.getLong(0));
                                                // Save only the new flag
                                                cv.put("flags", 1);
                                                cv.put("entity_id", groupCursor.getLong(1));
                                                cv.put("entity_group_id", groupCursor.getLong(1));
                                                db.update("timeline", 0, cv, "_id=?", whereArgs);
                                            } while (groupCursor.moveToNext());
                                        } else {
                                            ContentValues cv = new ContentValues();
                                            String[] whereArgs = new String[1];
                                            // Ensures that only one row, the first one after the
                                            // header id, is marked as following the media header.
                                            boolean mediaHeaderHandled = false;

                                            do {
                                                long itemId = groupCursor.getLong(0);
                                                // Example: with the header at id 50 and rows 45, 52
                                                // and 60, only row 52 gets pastMediaHeader true. Row
                                                // 45 is below the header, and row 60 comes after the
                                                // flag has been handled.
                                                boolean pastMediaHeader = hasMediaHeader
                                                        && itemId > mediaHeaderId && !mediaHeaderHandled;
                                                mediaHeaderHandled |= pastMediaHeader;

                                                int oldFlags = groupCursor.getInt(2);
                                                // Bits 12 and 25 are read from the row's stored
                                                // flags and passed on to buildFlags, so the rebuild
                                                // keeps them. The position flags come from the
                                                // cursor's first and last state, and 16 and 32 are
                                                // always OR'd in.
                                                boolean wasGap = ViewFlags.hasBit12(oldFlags);
                                                boolean wasPreview = ViewFlags.hasBit25(oldFlags);
                                                int newFlags = buildFlags(
                                                        groupCursor.isFirst(),
                                                        groupCursor.isLast(),
                                                        pastMediaHeader,
                                                        wasGap,
                                                        wasPreview) | 16 | 32;
                                                whereArgs[0] = String.valueOf(itemId);
                                                cv.put("flags", newFlags);
                                                db.update("timeline", 0, cv, "_id=?", whereArgs);
                                            } while (groupCursor.moveToNext());
                                        }
                                    } else if (hasMediaHeader) {
                                        // There's only the media header in this group, delete it
                                        rowsDeleted += db.delete("timeline",
                                                "owner_id=? AND type=? AND data_type=18 AND entity_type=15 AND entity_group_id=?",
                                                new String[]{ownerId, type, tag});
                                    }
                                } finally {
                                    // The media header cursor is closed before the group cursor,
                                    // in the reverse order of opening.
                                    if (mediaHeaderCursor != null) {
                                        mediaHeaderCursor.close();
                                    }
                                }
                            } finally {
                                if (groupCursor != null) {
                                    groupCursor.close();
                                }
                            }
                        }
                    } while (timelineCursor.moveToNext());
                }
            } finally {
                if (timelineCursor != null) {
                    timelineCursor.close();
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return rowsDeleted;
    }

    /**
     * Writes limited_actions on the statuses row with this status_id. URIs are queued only after
     * the transaction has ended, and only when a row changed and a notifier was given. An unknown
     * status id therefore notifies nothing.
     */
    public void setLimitedActions(long statusId, String limitedActions, UriNotifier notifier) {
        String[] selectionArgs = new String[]{String.valueOf(statusId)};

        int affectedRows;
        Database db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("limited_actions", limitedActions);
        DbTransactions.beginTransaction(db);
        try {
            affectedRows = db.update("statuses", 0, values, "status_id=?", selectionArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        if (affectedRows > 0 && notifier != null) {
            notifier.queue(TimelineEvent2.STATUS_DETAILS.uri);
            notifier.queue(TimelineEvent2.TIMELINE);
        }
    }

    /**
     * Same pattern as setLimitedActions, setting is_reported to true for the given status_id.
     * STATUS_DETAILS and TIMELINE are queued only when a row was updated.
     */
    public void setReported(long statusId, UriNotifier notifier) {
        String[] selectionArgs = new String[]{String.valueOf(statusId)};
        Database db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("is_reported", Boolean.TRUE);
        DbTransactions.beginTransaction(db);
        int affectedRows;
        try {
            affectedRows = db.update("statuses", 0, values, "status_id=?", selectionArgs);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        if (affectedRows > 0 && notifier != null) {
            notifier.queue(TimelineEvent2.STATUS_DETAILS.uri);
            notifier.queue(TimelineEvent2.TIMELINE);
        }
    }

    /**
     * Delegates to searchWeightedUsers, passing zeros in the second and last argument positions.
     */
    @Override
    public List<TwitterUser> getTimelinePage(String search, int page, int limit) {
        return searchWeightedUsers(search, 0, page, limit, 0);
    }

    /**
     * Delegates to getTimelineEntries, with 0 as the final argument.
     */
    @Override
    public List<TwitterUser> getTimelineList(String search, int page, int limit) {
        return getTimelineEntries(search, page, limit, 0);
    }

    /**
     * Selects status groups joined to their statuses using the caller's where clause. For each
     * hit, deleteStatusGroups removes the groups whose g_status_id equals column 0. The
     * transaction starts only if the query returned a cursor. deleteOrphanedEntities runs inside
     * it even when no rows matched. The cursor is closed before endTransaction, whether the work
     * succeeded or threw.
     */
    public int deleteOldFriendStatuses(Database db, String where, String[] args, UriNotifier notifier) {
        Cursor statusCursor = db.query(
                QueryBuilder.from("status_groups LEFT JOIN statuses ON status_groups.g_status_id=statuses.status_id")
                        .projection(StatusGroupColumns.PROJECTION)
                        .where(where, args)
                        .build());
        int deleted = 0;
        if (statusCursor != null) {
            DbTransactions.beginTransaction(db);
            try {
                if (statusCursor.moveToFirst()) {
                    do {
                        deleted += deleteStatusGroups("timeline_data_type=1 AND timeline_data_id=?",
                                "g_status_id=?", new String[]{String.valueOf(statusCursor.getLong(0))}, true);
                    } while (statusCursor.moveToNext());
                    // Logging and notification happen only when at least one group was deleted.
                    // The notifier, when present, gets STATUSES queued and is then passed to
                    // ChangeNotifier.notifyDefault.
                    if (deleted > 0) {
                        Logger7.log("DatabaseHelper", "Deleted old friend statuses: " + deleted);
                        if (notifier != null) {
                            notifier.queue(TimelineEvent2.STATUSES);
                            ChangeNotifier.notifyDefault(notifier);
                        }
                    }
                }
                deleteOrphanedEntities();
                db.setTransactionSuccessful();
            } finally {
                statusCursor.close();
                db.endTransaction();
            }
        }
        return deleted;
    }

    /**
     * Collects the user ids in this owner's group of the given type from user_groups_view. It then
     * calls removeGroupUser once per id, with the same type, owner and notifier. An empty group
     * makes no calls.
     */
    public void removeAllGroupUsers(int type, long ownerId, UriNotifier notifier) {
        Cursor cursor = getReadableDatabase()
                .query(QueryBuilder.from("user_groups_view").projection(new String[]{"users_user_id"})
                        .where("user_groups_owner_id=? AND user_groups_type=?", new String[]{String.valueOf(ownerId), String.valueOf(type)})
                        .build());
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        removeGroupUser(type, ownerId, cursor.getLong(0), notifier);
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Returns the favorite count after the change. If the status is not in the database it returns
     * 0, and if it is already in the requested state it returns the stored count without writing.
     * Otherwise the count goes up by one or down by one, floored at 0, so unfavoriting a status
     * with count 0 stores 0.
     */
    public int setFavorited(long ownerId, long statusId, boolean favorited, UriNotifier notifier) {
        Logger7.log("DatabaseHelper",
                (favorited ? "Favorite" : "Unfavorite") + " status: " + statusId + ", owned by: " + ownerId);
        try (ModelCursor statusCursor = ((TwitterSchema) getSchema()).getReader(StatusView.class).getQuery()
                .select(((ModelQuery.Builder) new ModelQuery.Builder().where(Selections.column("status_id"), new Object[]{statusId})).build())) {
            if (!statusCursor.moveToFirst()) {
                return 0;
            }
            int favoriteCount = ((StatusView.Record) statusCursor.getModel()).getFavoriteCount();
            if (((StatusView.Record) statusCursor.getModel()).isFavorited() == favorited) {
                return favoriteCount;
            }
            Schema schema = getSchema();
            // The statuses update and the timeline delete share this transaction. The event and
            // notifications are sent after setSuccessful, but before the try-with-resources block
            // closes the transaction.
            try (SchemaTransaction transaction = schema.startTransaction()) {
                int newCount;
                if (favorited) {
                    newCount = favoriteCount + 1;
                } else {
                    newCount = Math.max(0, favoriteCount - 1);
                }
                RowUpdater updater = schema.getWriter(StatusesTable.class).updater();
                ((StatusesTable.Values) updater.values).setFavorited(favorited).setFavoriteCount(newCount);
                updater.update(Selections.column("status_id"), statusId);
                // Unfavoriting also removes this owner's timeline rows of type 29 that point to
                // the status (data_type 1, data_id statusId).
                if (!favorited) {
                    schema.getWriter(TimelineTable.class)
                            .deleteWhere(Selections.and(Selections.column("owner_id"), Selections.column("data_type"),
                                    Selections.column("data_id"), Selections.column("type")), ownerId, 1, statusId, 29);
                }
                transaction.setSuccessful();
                eventBus.onNext(new StatusEvent.Builder().setStatusId(statusId).setFavoriteCount(newCount)
                        .setRetweetCount(((StatusView.Record) statusCursor.getModel()).getRetweetCount())
                        .setReplyCount(((StatusView.Record) statusCursor.getModel()).getReplyCount()).build());
                if (notifier != null) {
                    notifier.queue(TimelineEvent2.STATUSES);
                    // The feature switch defaults to false, so TIMELINE is queued unless
                    // "android_favorite_remove_timeline_uri" is enabled. STATUSES is always queued
                    // when a notifier is given.
                    if (!FeatureSwitches.get().getBoolean("android_favorite_remove_timeline_uri", false)) {
                        notifier.queue(TimelineEvent2.TIMELINE);
                    }
                }
                return newCount;
            }
        }
    }

    /**
     * Follows the same steps as setFavorited and also stores the reaction itself. It does not
     * compare against the current favorited state first, so each call with an added reaction
     * raises the count by one. Removal lowers the count with a floor of 0, and a missing status
     * returns without writing.
     */
    public void setReaction(long ownerId, long statusId, ReactionState reaction, UriNotifier notifier) {
        boolean added = reaction.isAdded();
        Logger7.log("DatabaseHelper",
                (added ? "Adding reaction" : "Removing reaction") + " status: " + statusId + ", owned by: " + ownerId);
        try (ModelCursor statusCursor = ((TwitterSchema) getSchema()).getReader(StatusView.class).getQuery()
                .select(((ModelQuery.Builder) new ModelQuery.Builder().where(Selections.column("status_id"), new Object[]{statusId})).build())) {
            if (!statusCursor.moveToFirst()) {
                return;
            }
            int favoriteCount = ((StatusView.Record) statusCursor.getModel()).getFavoriteCount();
            Schema schema = getSchema();
            try (SchemaTransaction transaction = schema.startTransaction()) {
                int newCount;
                if (added) {
                    newCount = favoriteCount + 1;
                } else {
                    newCount = Math.max(0, favoriteCount - 1);
                }
                RowUpdater updater = schema.getWriter(StatusesTable.class).updater();
                ((StatusesTable.Values) updater.values).setFavorited(added).setFavoriteCount(newCount).setReaction(reaction);
                updater.update(Selections.column("status_id"), statusId);
                if (!added) {
                    schema.getWriter(TimelineTable.class)
                            .deleteWhere(Selections.and(Selections.column("owner_id"), Selections.column("data_type"),
                                    Selections.column("data_id"), Selections.column("type")), ownerId, 1, statusId, 29);
                }
                transaction.setSuccessful();
                eventBus.onNext(new StatusEvent.Builder().setStatusId(statusId).setFavoriteCount(newCount)
                        .setRetweetCount(((StatusView.Record) statusCursor.getModel()).getRetweetCount())
                        .setReplyCount(((StatusView.Record) statusCursor.getModel()).getReplyCount()).build());
                if (notifier != null) {
                    notifier.queue(TimelineEvent2.STATUSES);
                    notifier.queue(TimelineEvent2.TIMELINE);
                }
            }
        }
    }

    /**
     * Removes all local traces of one list in a single transaction: its events, its member
     * mappings, the user_groups rows of types 4 and 5 tagged with the list id, and the owner's
     * type 10 timeline rows tagged with it. LISTS is queued on every call when a notifier is
     * given, and TIMELINE only if timeline rows were removed.
     */
    public void deleteList(long ownerId, long listId, UriNotifier notifier) {
        Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        int deleted;
        try {
            String listIdArg = String.valueOf(listId);
            ((TwitterSchema) getSchema()).getWriter(ListEventsTable.class).delete("ev_id=?", listIdArg);
            ((TwitterSchema) getSchema()).getWriter(ListMappingsTable.class).delete("list_mapping_list_id=?", listIdArg);
            // When rows of a group type were removed, setUserGroupState is called for that owner
            // and type with 1 and 0L.
            if (db.delete("user_groups", "type=? AND tag=?", new String[]{String.valueOf(4), listIdArg}) > 0) {
                setUserGroupState(db, ownerId, 4, 1, 0L);
            }
            if (db.delete("user_groups", "type=? AND tag=?", new String[]{String.valueOf(5), listIdArg}) > 0) {
                setUserGroupState(db, ownerId, 5, 1, 0L);
            }
            deleted = db.delete("timeline", "owner_id=? AND type=? AND timeline_tag=?",
                    new String[]{String.valueOf(ownerId), String.valueOf(10), listIdArg});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (notifier != null) {
            if (deleted > 0) {
                notifier.queue(TimelineEvent2.TIMELINE);
            }
            notifier.queue(TimelineEvent2.LISTS.uri);
        }
    }

    /**
     * A null where clause deletes every row of each named table. All tables are emptied inside one
     * transaction, so a failure on any table leaves all of them unchanged. Calling with no names
     * commits an empty transaction.
     */
    public void deleteTables(String... tables) {
        Logger7.log("DatabaseHelper", "Deleting all from " + Arrays.toString(tables));
        Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        try {
            for (String table : tables) {
                db.delete(table, null, null);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Always deletes the owner's user_groups row for this user and type. Type 4 also drops that
     * user's tweets from the list timeline (type 10, timeline_tag listId, sender_id userId). Type
     * 5 drops the subscribed list, clears its subscribed state and calls updateList. Any other
     * type does only the first delete. LIST_MEMBERS is queued after the commit for every type.
     */
    public void removeListUser(int type, long ownerId, long userId, TwitterList list, UriNotifier notifier) {
        long listId = list.getId();
        Logger7.log("DatabaseHelper", "Removing list user " + userId + ", of type: " + type + ", from list id: " + listId);
        Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        try {
            db.delete("user_groups", "owner_id=? AND type=? AND user_id=?",
                    new String[]{String.valueOf(ownerId), String.valueOf(type), String.valueOf(userId)});
            if (type != 4) {
                if (type == 5) {
                    Logger7.log("DatabaseHelper", "Removing subscriber list: " + listId + ", owned by: " + userId);
                    int deletedLists = deleteSubscribedList(ownerId, listId);
                    setListSubscribed(listId, false);
                    if (deletedLists > 0 && notifier != null) {
                        notifier.queue(TimelineEvent2.LISTS.uri);
                    }
                }
            } else if (db.delete("timeline", "owner_id=? AND type=? AND timeline_tag=? AND sender_id=?",
                    new String[]{String.valueOf(ownerId), String.valueOf(10), String.valueOf(listId), String.valueOf(userId)}) > 0
                    && notifier != null) {
                notifier.queue(TimelineEvent2.TIMELINE);
            }
            if (type == 5) {
                updateList(list);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (notifier != null) {
            notifier.queue(TimelineEvent2.LIST_MEMBERS.uri);
        }
    }

    /**
     * Queries the statuses row with this id and hands the open cursor to processStatusRows along
     * with the owner, reference id and notifier; this method does not close it.
     */
    public void reloadStatus(long statusId, long ownerId, long refId, UriNotifier notifier) {
        Database db = getWritableDatabase();
        String[] selectionArgs = {String.valueOf(statusId)};
        processStatusRows(db, db.query(QueryBuilder.from("statuses").projection(StatusColumns.PROJECTION).where("status_id=?", selectionArgs).build()),
                ownerId, refId, notifier);
    }

    /**
     * userId fills both the owner and the sender slot, and statusId is matched as the reference
     * id. The result is true if deleteStatusGroups reports at least one deletion.
     */
    public boolean deleteRetweet(long statusId, long userId) {
        return deleteStatusGroups("timeline_owner_id=? AND sender_user_id=? AND timeline_instance_data_id=?",
                "owner_id=? AND sender_id=? AND ref_id=?",
                new String[]{String.valueOf(userId), String.valueOf(userId), String.valueOf(statusId)}, true) > 0;
    }

    /**
     * Same as reloadStatus, but every statuses row in the conversation is passed to
     * processStatusRows.
     */
    public void reloadConversation(long conversationId, long ownerId, long refId, UriNotifier notifier) {
        Database db = getWritableDatabase();
        String[] selectionArgs = {String.valueOf(conversationId)};
        processStatusRows(db, db.query(QueryBuilder.from("statuses").projection(StatusColumns.PROJECTION).where("conversation_id=?", selectionArgs).build()),
                ownerId, refId, notifier);
    }

    /**
     * First collects the g_status_id of every status group that has a preview draft, sizing the
     * array from the cursor's count. Each id then goes to deleteStatus with no notifier. Any draft
     * groups still present are deleted last. The return value is the number of ids collected, not
     * the row count of that final delete.
     */
    public int deleteAllDrafts() {
        int rows = 0;
        Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        try {
            long[] draftIds = null;
            Cursor c = db.query(QueryBuilder.from("status_groups")
                    .projection(new String[]{"g_status_id"}).where("preview_draft_id IS NOT NULL", null)
                    .build());
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        draftIds = new long[c.getCount()];
                        int i = 0;
                        do {
                            draftIds[i] = c.getLong(0);
                            i++;
                        } while (c.moveToNext());
                        rows = i;
                    }
                } finally {
                    c.close();
                }
            }
            if (draftIds != null) {
                for (long id : draftIds) {
                    deleteStatus(id, null);
                }
            }
            db.delete("status_groups", "preview_draft_id IS NOT NULL", null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rows;
    }
}
