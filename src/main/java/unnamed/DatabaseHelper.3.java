/*
 * Persists and reads timeline data through the writable and readable databases and the typed
 * schema: card state, users and user groups, statuses and their counters, locations and paging
 * cursors. Most writers begin a transaction, mark it successful only after every step has run, and
 * end it in a finally block, so an exception in any step leaves nothing committed. Change
 * notifications go to an optional UriNotifier, which may be null, and status counter changes are
 * also pushed to eventBus as StatusEvent values. populateValues fills one ContentValues row for a
 * timeline entity: first the shared columns, then a type-specific writer chosen by the entity's
 * runtime class.
 */
package unnamed;
import android.content.ContentValues;
import android.database.Cursor;

import com.twitter.database.schema.TwitterSchema;
import com.twitter.util.user.UserIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import io.reactivex.Observer;

/**
 * Database helper bound to the typed schema. Its methods either use raw table and column names
 * through getWritableDatabase or getReadableDatabase, or go through getSchema readers and writers
 * with ModelQuery selections.
 */
public class DatabaseHelper extends SchemaDatabaseHelper<TwitterSchema> implements Lifecycle {

    /**
     * Held only to be returned by getDbProvider; no method in this class reads it otherwise.
     */
    private final ResultCache dbProvider;
    /**
     * Receives a StatusEvent whenever setStatusFavorited or deleteStatus writes new favorite,
     * retweet or reply counts, so listeners see the same numbers that were stored.
     */
    public final Observer<StatusEvent> eventBus;

    /**
     * Upserts the serialized card state keyed by card_id: it tries an update first and inserts
     * only when no row matched. Both writes are in one transaction, so a concurrent writer cannot
     * add a second row for the same card between them.
     */
    public void updateCardState(long cardId, long statusId, CardState state) {
        Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        try {
            // The same three values serve both the update and the insert, so an inserted row
            // carries card_id as well as the status id and state.
            ContentValues values = new ContentValues(3);
            values.put("card_status_id", statusId);
            values.put("card_id", cardId);
            values.put("card_state", serializeToBytes(state, CardState.SERIALIZER));
            int affectedRows = db.update("card_state", 0, values, "card_id=?", new String[]{String.valueOf(cardId)});
            boolean rowUpdated = (affectedRows > 0);
            if (!rowUpdated) {
                DatabaseInserter.insert(db, "card_state", values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Runs deleteByIdsQuietly inside a transaction on the database passed in, so the caller
     * chooses the connection. Unlike replaceUserGroups, it returns no count.
     */
    public void replaceUserGroupsIn(Database db, String type, String tag, long[] userIds) {
        SQLiteTransactionsKt.transaction(db, transactionDb -> deleteByIdsQuietly(userIds, type, tag, transactionDb));
    }

    /**
     * Same delete as replaceUserGroupsIn but on the writable database, returning the int that
     * deleteByIds produces inside the transaction.
     */
    public int replaceUserGroups(String type, String tag, long[] userIds) {
        int result = SQLiteTransactionsKt.transactionForInt(this.getWritableDatabase(), transactionDb -> {
            return deleteByIds(userIds, type, tag, transactionDb);
        });
        return result;
    }

    /**
     * Reads the friendship column for one user. It returns 0 when the cursor is null or no users
     * row matches, so 0 also stands for "unknown user".
     */
    public int getFriendship(long userId) {
        Database db = this.getReadableDatabase();
        Cursor cursor = db.query(QueryBuilder.from("users").columns(new String[]{"friendship"}).where("user_id=?", new String[]{String.valueOf(userId)}).build());
        int friendship = 0;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    friendship = cursor.getInt(0);
                }
            } finally {
                cursor.close();
            }
        }
        return friendship;
    }

    /**
     * Looks up the user by the numeric id held in the identifier.
     */
    public TwitterUser getUserByIdentifier(UserIdentifier userIdentifier) {
        return this.getUserById(userIdentifier.getId());
    }

    /**
     * Reads at most one UsersTable row where user_id equals the argument and maps it to a
     * TwitterUser through the schema's model reader.
     */
    public TwitterUser getUserById(long userId) {
        TwitterSchema schema = this.getSchema();
        ModelReader creator = ModelReader.of(schema);
        ModelQuery.Builder queryBuilder = new ModelQuery.Builder();
        ModelQuery.Builder conditionBuilder = queryBuilder.where(ContentValueBuilder.eqArg("user_id"), new Object[]{userId});
        ModelQuery objectQuery = conditionBuilder.build();
        TwitterUser creator1 = creator.readOne(UsersTable.class, objectQuery, TwitterUser.class);
        return creator1;
    }

    /**
     * Sets the favorited flag and adjusts the stored favorite count by one. It returns -1 when no
     * status row exists, and the unchanged count when the flag already equals the request, in
     * which case nothing is written and no event is sent.
     */
    public int setStatusFavorited(long statusId, boolean favorited, UriNotifier urlResolver) {
        ModelQuery query = new ModelQuery.Builder().where(ContentValueBuilder.eqArg("status_id"), new Object[]{statusId}).build();

        try (Cursor2<ItemContract.Row> statusRows = this.getSchema().getReader(ItemContract.class).select().query(query)) {
            if (!statusRows.moveToFirst()) {
                return -1;
            }
            int favoriteCount = statusRows.getItem().getFavoriteCount();
            if (statusRows.getItem().isFavorited() == favorited) {
                return favoriteCount;
            }
            SchemaSession session = this.getSchema();
            int newFavoriteCount;
            // The transaction is closed by try-with-resources. setSuccessful is called before the
            // event and notifications are sent, so the write is committed when the block exits.
            try (SchemaTransaction transaction = session.beginTransaction()) {
                if (favorited) {
                    newFavoriteCount = favoriteCount + 1;
                } else {
                    // Clamped so that unfavoriting never goes negative. For example, a stored
                    // count of 0 stays 0, while a stored count of 5 becomes 4.
                    newFavoriteCount = Math.max(0, favoriteCount - 1);
                }
                Update1<StatusUpdate.Editor> update = session.getWriter(StatusUpdate.class).newUpdate();
                update.reset.setFavorited(favorited).setFavoriteCount(newFavoriteCount);
                update.bindArgs(ContentValueBuilder.eqArg("status_id"), statusId);
                transaction.setSuccessful();
                // Retweet and reply counts are copied from the row read before the update, because
                // only the favorite count changes here.
                eventBus.onNext(new StatusEvent.Builder()
                        .setStatusId(statusId)
                        .setRetweetCount(statusRows.getItem().getRetweetCount())
                        .setFavoriteCount(newFavoriteCount)
                        .setReplyCount(statusRows.getItem().getReplyCount())
                        .build());
                if (urlResolver != null) {
                    urlResolver.queue(TimelineEvent2.STATUS_CHANGED);
                    urlResolver.queue(TimelineEvent2.TIMELINE_CHANGED);
                }
            }
            return newFavoriteCount;
        }
    }

    /**
     * Overwrites the lang column of one statuses row. STATUS_CHANGED is queued after the
     * transaction ends, whether or not any row matched.
     */
    public void updateStatusLanguage(long statusId, String language, UriNotifier notifier) {
        Logger7.log("DatabaseHelper", "Update status language: " + language + ", id: " + statusId);
        Database database = getWritableDatabase();
        DbTransactions.beginTransaction(database);
        try {
            String[] whereArgs = {String.valueOf(statusId)};
            ContentValues values = new ContentValues();
            values.put("lang", language);
            database.update("statuses", 0, values, "status_id=?", whereArgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        if (notifier != null) {
            notifier.queue(TimelineEvent2.STATUS_CHANGED);
        }
    }

    /**
     * Fills the shared columns of a timeline row, then dispatches on the runtime class of entity.
     * The first matching instanceof branch wins, so a type matching several branches is written
     * only by the earliest one. An entity matching no branch and not a TournamentStandings throws
     * UnsupportedOperationException that reports its type.
     */
    public void populateValues(Target2 target2, ContentValues contentValues, int originTimelineType, EventBase entity, SocialContext payloadContext) {
        int entityType = ModuleTypes.typeOf(target2.type);
        // Bit 32 is always added to the caller's timeline type. For example, originTimelineType 2
        // gives flags 34.
        int flags = originTimelineType | 32;
        contentValues.put("is_dispensable", Integer.valueOf(entity.isDispensable ? 1 : 0));
        contentValues.put("scribe_content", serializeToBytes(entity.clientEventInfo, ClientEventInfo.SERIALIZER));
        contentValues.put("pinned_header_state", Integer.valueOf(entity.pinnedHeaderState));
        contentValues.put("entity_id", entity.entityId);
        contentValues.put("flags", Integer.valueOf(flags));
        DismissInfo dismissInfo = entity.dismissInfo;
        // With no dismissInfo, the feedback key falls back to an empty string, while
        // display_context below is stored as null.
        contentValues.put("dismiss_feedback_key", dismissInfo != null ? dismissInfo.feedbackKey : "");
        DismissInfo displayInfo = entity.dismissInfo;
        contentValues.put("display_context", displayInfo != null ? serializeToBytes(displayInfo.displayContext, StringWrapper2.CODEC) : null);
        contentValues.put("tree_display", serializeToBytes(entity.treeDisplay, TreeEntry.SERIALIZER));
        putSocialContext(contentValues, payloadContext);
        putPagingContext(contentValues, EventBase.getCategoryItem(entity));
        String source = entity.dataSource;
        // data_source is only put when present, so a null source adds no key to the row at all.
        if (source != null) {
            contentValues.put("data_source", source);
        }
        if (entity instanceof ModuleEntity) {
            ModuleEntity moduleEntity = ObjectUtils.cast(entity);
            putEntityBlock(target2, moduleEntity, moduleEntity.items, moduleEntity.displayType, entityType, flags, contentValues, moduleEntity.header, moduleEntity.footer, moduleEntity.moduleMetadata, moduleEntity.showMoreBehavior, moduleEntity.conversationMetadata, moduleEntity.gridCarouselMetadata, moduleEntity.verticalMetadata, moduleEntity.carouselMetadata, moduleEntity.feedbackInfo, moduleEntity.socialContext, moduleEntity.headerDisplayType,
                    moduleEntity.footerDisplayType, moduleEntity.moduleAnnotation, moduleEntity.itemsCursor, moduleEntity.trackingToken, moduleEntity.isPinned, moduleEntity.feedbackDisplayType);
        } else if (entity instanceof SubscriptionEntity) {
            SubscriptionEntity subscriptionEntity = ObjectUtils.cast(entity);
            putTweetData(subscriptionEntity.user, subscriptionEntity.clientEventInfo, entityType, subscriptionEntity.getBytes(), flags, contentValues, subscriptionEntity.displayText);
            putSubscriptionTriggers(subscriptionEntity, target2, contentValues);
        } else if (entity instanceof MomentEntity) {
            MomentWriter.putMomentData(contentValues, (MomentEntity) ObjectUtils.cast(entity));
        } else if (entity instanceof ParticipantList) {
            ParticipantWriter.putParticipantData(contentValues, (ParticipantList) ObjectUtils.cast(entity));
        } else if (entity instanceof TimelineItem2) {
            TimelineItem2 itemTimeline = (TimelineItem2) entity;
            TimelineDataWriter.fillValues(contentValues, itemTimeline, entityType);
            updateMomentCover(itemTimeline.composeDraft);
        } else if (entity instanceof TimelineRecord) {
            TimelineRecordWriter.putTimelineData(contentValues, (TimelineRecord) ObjectUtils.cast(entity));
        } else if (entity instanceof ReplyEntry) {
            ReplyWriter.putReplyData(contentValues, (ReplyEntry) ObjectUtils.cast(entity));
        } else if (entity instanceof EventEntry) {
            EventWriter.putEventData(contentValues, (EventEntry) ObjectUtils.cast(entity));
        } else if (entity instanceof PayloadType24) {
            putData24Values(contentValues, (PayloadType24) ObjectUtils.cast(entity));
        } else if (entity instanceof ExpandableLayout) {
            putPayloadType28(contentValues, (ExpandableLayout) ObjectUtils.cast(entity));
        } else if (entity instanceof ConfigurableContentRow) {
            putData34Values(contentValues, (ConfigurableContentRow) ObjectUtils.cast(entity));
        } else if (entity instanceof MediaEntity) {
            // Media entities get originTimelineType with bit 1024 rather than the shared flags
            // value, so bit 32 is not included in what this writer receives.
            putMediaData(contentValues, (MediaEntity) ObjectUtils.cast(entity), entityType, originTimelineType | 1024);
        } else if (entity instanceof ExtraEntity) {
            ExtraWriter.putExtraData(contentValues, (ExtraEntity) ObjectUtils.cast(entity));
        } else if (entity instanceof PayloadType32) {
            putPayloadType32(contentValues, (PayloadType32) ObjectUtils.cast(entity));
        } else if (entity instanceof TopicPage) {
            putExtendedData(contentValues, (TopicPage) ObjectUtils.cast(entity));
        } else if (entity instanceof PayloadType41) {
            putPayloadType41(contentValues, (PayloadType41) ObjectUtils.cast(entity));
        } else if (entity instanceof CardEntity) {
            putPayloadType25(contentValues, ((CardEntity) ObjectUtils.cast(entity)).card);
        } else if (entity instanceof EntityMark) {
            EntityMarkWriter.putEntityMark((EntityMark) ObjectUtils.cast(entity), contentValues);
        } else if (entity instanceof PagedCarouselEntry) {
            putTypedData(contentValues, (PagedCarouselEntry) ObjectUtils.cast(entity));
        } else if (entity instanceof RetainedGraph) {
            putPayloadType16(contentValues, (RetainedGraph) ObjectUtils.cast(entity));
        } else if (entity instanceof SectionEntity) {
            putSectionValues(contentValues, (SectionEntity) ObjectUtils.cast(entity));
        } else if (entity instanceof PayloadType36) {
            putPayloadType36(contentValues, (PayloadType36) ObjectUtils.cast(entity));
        } else if (entity instanceof StoryCarousel) {
            putStoryCarouselValues(contentValues, (StoryCarousel) ObjectUtils.cast(entity));
        } else if (entity instanceof PayloadType12) {
            putPayloadType12(contentValues, (PayloadType12) ObjectUtils.cast(entity));
        } else if (entity instanceof BuilderViewHost) {
            BuilderViewHost currentPostEntry = (BuilderViewHost) ObjectUtils.cast(entity);
            // The item's data format is resolved first and copied into a rebuilt entry, so
            // putStatusData sees the resolved format instead of the one the entry arrived with.
            DataFormat payloadTypeOf = resolveItem(target2, currentPostEntry, currentPostEntry.item);
            putStatusData(contentValues, (BuilderViewHost) ObjectUtils.cast(currentPostEntry.toBuilder().withFormat(payloadTypeOf).build()));
        } else if (entity instanceof PayloadType42) {
            putPayloadType42(contentValues, (PayloadType42) ObjectUtils.cast(entity));
        } else if (entity instanceof InviteLabelTimelineItem) {
            putPayloadType47(contentValues, (InviteLabelTimelineItem) ObjectUtils.cast(entity));
        } else if (entity instanceof PayloadType49) {
            putData49Values(contentValues, (PayloadType49) ObjectUtils.cast(entity));
        } else {
            if (!(entity instanceof TournamentStandings)) {
                throw new UnsupportedOperationException(String.format(Locale.US, "Tried to persist an unsupported entity (entity type = %d) into a module", Integer.valueOf(entity.type)));
            }
            putTournamentStandingsValues(contentValues, (TournamentStandings) ObjectUtils.cast(entity));
        }
    }

    /**
     * Returns false with no changes when an identical group row already exists. Otherwise returns
     * whether exactly one group row was updated or inserted. Everything happens in one transaction.
     */
    public boolean addUserGroup(TwitterUser user, long ownerId, int typeId, long tag, long userId, UriNotifier notifier) {
        // The duplicate check, the group write and the metadata write share one transaction. The
        // early return still marks it successful so the finally block commits the empty work.
        Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        boolean updateTimelineEntries;
        try {
            Cursor query = db.query(QueryBuilder.from("user_groups").columns(new String[]{"_id"}).where("owner_id=? AND type=? AND tag=? AND user_id=?", new String[]{String.valueOf(ownerId), String.valueOf(typeId), String.valueOf(tag), String.valueOf(user.id)}).build());
            if (query != null) {
                int count;
                try {
                    count = query.getCount();
                } finally {
                    query.close();
                }
                // An existing row with the same owner, type, tag and user id means the group is
                // already stored. This method then returns false and queues no notification.
                if (count > 0) {
                    db.setTransactionSuccessful();
                    return false;
                }
            }
            // The group write happens only when deleteTimelineEntries for this single user reports
            // exactly 1, or when a matching group already exists. Otherwise the method commits and
            // returns false.
            updateTimelineEntries = deleteTimelineEntries(Collections.singletonList(user), ownerId, -1, -1L, null, null, true, notifier) == 1 || hasUserGroup(user.id, ownerId, typeId, tag);
            if (updateTimelineEntries) {
                ContentValues contentValues = new ContentValues();
                putUserData(contentValues, user);
                // Update first; when the update does not touch exactly one row, the same values
                // plus the four key columns are inserted, and success means the insert returned a
                // positive row id.
                if (db.update("user_groups", 0, contentValues, "owner_id=? AND type=? AND tag=? AND user_id=?", new String[]{String.valueOf(ownerId), String.valueOf(typeId), String.valueOf(tag), String.valueOf(userId)}) == 1) {
                    updateTimelineEntries = true;
                } else {
                    contentValues.put("owner_id", Long.valueOf(ownerId));
                    contentValues.put("type", Integer.valueOf(typeId));
                    contentValues.put("tag", Long.valueOf(tag));
                    contentValues.put("user_id", Long.valueOf(userId));
                    updateTimelineEntries = DatabaseInserter.insert(db, "user_groups", contentValues) > 0L;
                }
                // A metadata row is written only after a successful group write, and only if the
                // user carries metadata.
                if (updateTimelineEntries && user.metadata != null) {
                    // The values are cleared so that the user columns from putUserData do not leak
                    // into the metadata row.
                    contentValues.clear();
                    contentValues.put("owner_id", Long.valueOf(ownerId));
                    contentValues.put("user_group_type", Integer.valueOf(typeId));
                    contentValues.put("user_group_tag", Long.valueOf(tag));
                    contentValues.put("user_id", Long.valueOf(user.id));
                    contentValues.put("token", user.metadata.token);
                    DatabaseInserter.insert(db, "user_metadata", contentValues);
                }
            }
            // The notification is queued inside the transaction, before endTransaction runs.
            if (updateTimelineEntries && notifier != null) {
                notifier.queue(TimelineEvent2.USER_EVENT.changed);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return updateTimelineEntries;
    }

    /**
     * Checks for a UserGroupRow with all four keys equal. Note that the parameter order differs
     * from the order of the bound arguments, which follow owner, type, tag, user.
     */
    public boolean hasUserGroup(long userId, long ownerId, int groupType, long groupId) {
        return ModelReader.of(this.getSchema())
                .exists(UserGroupRow.class, new ModelQuery.Builder()
                        .where(ContentValueBuilder.and(ContentValueBuilder.eqArg("owner_id"),
                                ContentValueBuilder.eqArg("type"),
                                ContentValueBuilder.eqArg("tag"),
                                ContentValueBuilder.eqArg("user_id")), new Object[]{ownerId, groupType, groupId, userId}).build());
    }

    /**
     * An empty list returns 0 before the type is checked, so type 0 only throws when there are
     * users. Type 1 stores tokens through saveTokens, and any other type returns 0 without
     * writing.
     */
    public int insertUserGroups(List<UserGroupEntry> users, long parentSProfId, int secondaryType, UriNotifier notifier) {
        if (!users.isEmpty()) {
            if (secondaryType == 0) {
                throw new IllegalArgumentException("Must specify a valid type!");
            }
            switch (secondaryType) {
                case 1:
                    return saveTokens(users, parentSProfId, notifier);
                default:
                    return 0;
            }
        }
        return 0;
    }

    /**
     * Deletes the user's group rows of one type for one owner. The USER_EVENT notification is
     * queued after the transaction ends, even when no row was deleted.
     */
    public void removeUserGroupsOfType(int type, long ownerId, long userId, UriNotifier urlResolver) {
        Logger7.log("DatabaseHelper", "Removing user: " + userId + ", owned by: " + ownerId + ", of type: " + type);
        Database database = getWritableDatabase();
        DbTransactions.beginTransaction(database);
        try {
            database.delete("user_groups", "owner_id=? AND type=? AND user_id=?", new String[]{String.valueOf(ownerId), String.valueOf(type), String.valueOf(userId)});
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        if (urlResolver != null) {
            urlResolver.queue(TimelineEvent2.USER_EVENT.changed);
        }
    }

    /**
     * Three cleanups run in one transaction. First the owner's statuses sent or authored by the
     * user are removed, except type 33. Then user_groups rows of types 1, 18, 20 and 46 are
     * removed. Finally removeUserReferences clears the rest.
     */
    public void removeUserGroups(long ownerId, long userId, UriNotifier notifier) {
        Logger7.log("DatabaseHelper", "Removing user: " + userId + ", owned by: " + ownerId);
        Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        try {
            String ownerIdArg = String.valueOf(ownerId);
            String userIdArg = String.valueOf(userId);
            deleteOldFriendStatuses(db, ContentValueBuilder.and(ContentValueBuilder.eq("owner_id", ownerIdArg), ContentValueBuilder.or(ContentValueBuilder.eq("sender_id", userIdArg), ContentValueBuilder.eq("author_id", userIdArg)), ContentValueBuilder.notEq("type", 33)), null, notifier);
            // USER_EVENT is queued only when at least one group row was actually deleted.
            if (db.delete("user_groups", "owner_id=? AND user_id=? AND type IN (1,18,20,46)", new String[]{ownerIdArg, userIdArg}) > 0 && notifier != null) {
                notifier.queue(TimelineEvent2.USER_EVENT.changed);
            }
            removeUserReferences(db, ownerId, userId, notifier);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Delegates to updateFlagsForUsers with false, clearing the flag for the listed users instead
     * of deleting rows.
     */
    public void removeListMembers(List<Long> userIds, int timelineOwnerId, int timelineType) {
        updateFlagsForUsers(userIds, timelineOwnerId, timelineType, false);
    }

    public void removeTimelineUser(long ownerId, long userId, UriNotifier notifier) {
        Logger7.log("DatabaseHelper", "Removing user: " + userId + ", owned by: " + ownerId);
        // Shared filter: timeline types 17 and 34, not dismissed, and with a null timeline_pc. It
        // is applied both to the lookup and to each status-group delete.
        String gridGroupsQuery = ContentValueBuilder.and(ContentValueBuilder.in("timeline_type", new Integer[]{17, 34}), ContentValueBuilder.eq("timeline_dismissed", 0), ContentValueBuilder.isNull("timeline_pc"));
        Database wdb = getWritableDatabase();
        DbTransactions.beginTransaction(wdb);
        try {
            // Collects the ids of grouped statuses in the owner's timeline that were sent by the
            // removed user.
            Cursor cursor2 = wdb
                    .query(QueryBuilder.from("timeline_view").columns(new String[]{"status_groups_g_status_id"}).where("timeline_owner_id=? AND sender_user_id=? AND " + gridGroupsQuery, new String[]{String.valueOf(ownerId), String.valueOf(userId)}).build());
            if (cursor2 != null) {
                // Nested transaction for the per-status cleanup.
                DbTransactions.beginTransaction(wdb);
                try {
                    if (cursor2.moveToFirst()) {
                        String selection2 = "timeline_data_type=1 AND timeline_data_id=? AND " + gridGroupsQuery;
                        String[] selectionArgs2 = new String[1];
                        String selection = "g_status_id=? AND owner_id=? AND pc IS NULL";
                        int deleteCount = 0;
                        // The single-element argument array is reused, and its value is replaced
                        // with each status id before deleteStatusGroups runs. The returned counts
                        // are summed.
                        do {
                            selectionArgs2[0] = String.valueOf(cursor2.getLong(0));
                            deleteCount += deleteStatusGroups(selection2, selection, selectionArgs2, true);
                        } while (cursor2.moveToNext());
                        if (deleteCount > 0) {
                            Logger7.log("DatabaseHelper", "Deleted status references during unfollow: " + deleteCount);
                            if (notifier != null) {
                                notifier.queue(TimelineEvent2.STATUS_CHANGED);
                                ChangeNotifier.notifyDefault(notifier);
                            }
                        }
                    }
                    // Runs even when the cursor has no rows, so orphan cleanup happens on every
                    // call that gets a non-null cursor.
                    deleteOrphanedEntities();
                    wdb.setTransactionSuccessful();
                } finally {
                    cursor2.close();
                    wdb.endTransaction();
                }
            }
            // When the query returns a null cursor, nothing is deleted but the outer transaction
            // is still committed.
            wdb.setTransactionSuccessful();
        } finally {
            wdb.endTransaction();
        }
    }

    /**
     * Removes a status from the owner's timelines, optionally refreshes its counters from
     * tweetInfo, and sums every affected row count in statusCount. The status and timeline
     * notifications are queued only after the transaction ends, and only when that sum is
     * positive.
     */
    public void deleteStatus(long ownerId, Tweet tweetInfo, long statusId, boolean fromSender, boolean force, UriNotifier urlResolver) {
        Database db = this.getWritableDatabase();
        DbTransactions.beginTransaction(db);
        int statusCount = 0;

        try {
            // Not from the sender: find every media record of types 27 and 28 that refers to this
            // status for the owner, then delete all timeline rows of those types that share each
            // record's entity_id.
            if (!fromSender) {
                try (Cursor2<MediaRecord.Row> previous = this.getSchema().getReader(MediaRecord.class).select().query(new ModelQuery.Builder().where(ContentValueBuilder.and(ContentValueBuilder.eqArg("owner_id"), ContentValueBuilder.eq("data_type", 1), ContentValueBuilder.eqArg("data_id"), ContentValueBuilder.in("type", new Integer[]{27, 28})), new Object[]{ownerId, statusId}).build())) {
                    if (previous.getCount() > 0 && previous.moveToFirst()) {
                        do {
                            String entityId = previous.getItem().getEntityId();
                            statusCount += this.getSchema().getWriter(TimelineUpdate2.class).delete(ContentValueBuilder.and(ContentValueBuilder.eqArg("owner_id"), ContentValueBuilder.eqArg("entity_id"), ContentValueBuilder.in("type", new Integer[]{27, 28})), ownerId, entityId);
                        } while (previous.moveToNext());
                    }
                }
            } else {
                // From the sender: delete only rows that the owner sent themselves, which carry
                // flag bit 64, of types 27 and 28 referring to this status. ownerId is bound
                // twice, once as owner and once as sender.
                String selector = ContentValueBuilder.and(ContentValueBuilder.eqArg("owner_id"), ContentValueBuilder.eqArg("sender_id"), ContentValueBuilder.eq("data_type", 1), ContentValueBuilder.eqArg("data_id"), ContentValueBuilder.hasFlag("flags", 64), ContentValueBuilder.in("type", new Integer[]{27, 28}));
                statusCount += this.getSchema().getWriter(TimelineUpdate2.class).delete(selector, ownerId, ownerId, statusId);
            }

            // With a tweet supplied, the stored counters are overwritten and the same three values
            // are published on eventBus. The rows updated here also count toward statusCount.
            if (tweetInfo != null) {
                Update1<StatusUpdate.Editor> update = this.getSchema().getWriter(StatusUpdate.class).newUpdate();
                update.reset.setFavoriteCount(tweetInfo.favoriteCount).setRetweetCount(tweetInfo.retweetCount).setReplyCount(tweetInfo.replyCount);
                statusCount += update.bindArgs(ContentValueBuilder.eqArg("status_id"), statusId);
                StatusEvent event = new StatusEvent.Builder()
                        .setStatusId(statusId)
                        .setFavoriteCount(tweetInfo.favoriteCount)
                        .setRetweetCount(tweetInfo.retweetCount)
                        .setReplyCount(tweetInfo.replyCount)
                        .build();
                this.eventBus.onNext(event);
            }

            long sortIndex;
            try (Cursor2<ComponentScope.Row> previous2 = this.getSchema().getReader(ComponentScope.class).select().query(new ModelQuery.Builder().selection(ContentValueBuilder.and(ContentValueBuilder.eq("timeline_owner_id", ownerId), ContentValueBuilder.eq("timeline_type", 17), ContentValueBuilder.eq("timeline_data_type", 1), ContentValueBuilder.eq("timeline_data_id", statusId))).build())) {
                // The sort index is taken only when exactly one type-17 timeline row refers to the
                // status; zero rows or several rows give -1.
                sortIndex = previous2.getCount() == 1 && previous2.moveToFirst() ? previous2.getItem().getSortIndex() : -1L;
            }

            // The type-17 rows for this status are deleted only on the non-sender path without
            // force, and only when the stored sort index equals ownerId.
            if (!fromSender && !force && sortIndex == ownerId) {
                statusCount += this.getSchema().getWriter(TimelineUpdate2.class).delete(ContentValueBuilder.and(ContentValueBuilder.eqArg("owner_id"), ContentValueBuilder.eq("data_type", 1), ContentValueBuilder.eqArg("data_id"), ContentValueBuilder.eqArg("type")), ownerId, statusId, 17);
            }

            this.deleteOrphanedEntities();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        if (statusCount > 0 && urlResolver != null) {
            urlResolver.queue(TimelineEvent2.STATUS_CHANGED);
            urlResolver.queue(TimelineEvent2.TIMELINE_CHANGED);
        }

    }

    /**
     * Builds a ListSpec from the channel and writes it as the style of the ConfigSource2 row whose
     * ev_id equals the channel's event id. It does not insert a row when none matches.
     */
    public void insertEvent(Channel event) {
        ListSpec style = new ListSpec.Builder(event)
                .build();
        Update1<ConfigSource2.Editor> update = this.getSchema().getWriter(ConfigSource2.class).newUpdate();
        update.reset.setStyle(style);
        update.bindStrings(ContentValueBuilder.eqArg("ev_id"), event.getEventId());
    }

    /**
     * Replaces the whole locations table and returns how many rows were inserted. An empty list
     * returns 0 before the delete, so the existing locations are kept.
     */
    public int replaceLocations(List<LocationEntry> points) {
        if (points.isEmpty()) {
            return 0;
        }
        Database db = getWritableDatabase();
        int inserted = 0;
        DbTransactions.beginTransaction(db);
        try {
            db.delete("locations", null, null);
            // The ContentValues object is reused across iterations; every one of its four keys is
            // overwritten for each entry, so no value carries over from the previous location.
            ContentValues contentValues = new ContentValues(4);
            Iterator<LocationEntry> it = points.iterator();
            while (it.hasNext()) {
                LocationEntry loc = it.next();
                contentValues.put("name", loc.getName());
                contentValues.put("woeid", Long.valueOf(loc.getWoeid()));
                contentValues.put("country", loc.getCountry());
                contentValues.put("country_code", loc.getCountryCode());
                if (DatabaseInserter.insert(db, "locations", contentValues) > 0L) {
                    inserted++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return inserted;
    }

    public List<TwitterUser> getUsersByIds(long[] userIds) {
        // Assertions.check runs before any null or length check. A null or empty id array returns
        // a new empty list without querying.
        Assertions.check();
        if (userIds != null) {
            if (userIds.length != 0) {
                String[] strArr = new String[userIds.length];
                for (int i = 0; i < userIds.length; i++) {
                    strArr[i] = String.valueOf(userIds[i]);
                }
                String selection = "user_id" + toSqlInListVarargs(strArr);
                // Keep the rows in the order of the requested ids.
                StringBuilder sb = new StringBuilder();
                // For example, ids 5 and 9 produce " CASE user_id  WHEN '5' THEN 1 WHEN '9' THEN 2
                // END", so the row for 5 sorts first. With a repeated id, the first WHEN that
                // matches decides its position.
                sb.append(" CASE user_id ");
                for (int i = 0; i < strArr.length; i++) {
                    sb.append(" WHEN '");
                    sb.append(strArr[i]);
                    sb.append("' THEN ");
                    sb.append(i + 1);
                }
                sb.append(" END");
                Cursor cursor = getReadableDatabase().query(QueryBuilder.from("users").columns(UserColumns.PROJECTION).where(selection, null).orderBy(sb.toString()).build());
                List<TwitterUser> arrayList = new ArrayList<>();
                if (cursor != null) {
                    try {
                        while (cursor.moveToNext()) {
                            arrayList.add(readStatusRow(cursor));
                        }
                    } finally {
                        cursor.close();
                    }
                }
                return arrayList;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Stores the cursor string and data for the given kind, type and owner through saveCursor on
     * the writable database.
     */
    public void updateCursor(int kind, int type, long ownerId, String cursor, String data) {
        saveCursor(getWritableDatabase(), kind, type, ownerId, cursor, data);
    }

    /**
     * Converts the numeric cursor with toStringOrNull before storing it through updateCursor.
     */
    public void updateTimelineCursor(int kind, int type, long ownerId, long cursor, String data) {
        updateCursor(kind, type, ownerId, toStringOrNull(cursor), data);
    }

    /**
     * Page type 0 asks for the first page and always returns "-1" without reading storage. Page
     * type 1 returns the stored cursor from getCursor4. Any other value throws
     * IllegalArgumentException.
     */
    public String getCursor2(int kind, int type, long ownerId, int pageType) {
        if (pageType == 0) {
            Logger7.log("DatabaseHelper", "getCursor(): start cursor for type: " + type + ", kind: " + kind + ", owner id: " + ownerId);
            return "-1";
        } else if (pageType == 1) {
            String nextCursor = getCursor4(kind, type, ownerId);
            Logger7.log("DatabaseHelper", "getCursor(): next cursor for type: " + type + ", kind: " + kind + ", owner id: " + ownerId + " -> " + nextCursor);
            return nextCursor;
        } else {
            throw new IllegalArgumentException("Invalid page type: " + pageType);
        }
    }

    /**
     * Deletes the owner's statuses authored or sent by the user and returns the count from
     * deleteOldFriendStatuses. With filterByType true, rows of type 6 are kept.
     */
    public int deleteStatusesForUser(long ownerId, long userId, UriNotifier notifier, boolean filterByType) {
        Database db = getWritableDatabase();
        DbTransactions.beginTransaction(db);
        String userIdArg = String.valueOf(userId);
        int deletedCount;
        try {
            String where = ContentValueBuilder.and(ContentValueBuilder.eq("owner_id", String.valueOf(ownerId)), ContentValueBuilder.or(ContentValueBuilder.eq("author_id", userIdArg), ContentValueBuilder.eq("sender_id", userIdArg)));
            deletedCount = deleteOldFriendStatuses(db, filterByType ? ContentValueBuilder.and(where, ContentValueBuilder.notEq("type", Integer.valueOf(6))) : where, null, notifier);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return deletedCount;
    }

    /**
     * Deletes list mappings of type 2 linking the user to the list, and returns the writer's
     * deleted row count.
     */
    public int deleteListMapping(long userId, long listId) {
        return this.getSchema().getWriter(ListMappingsTable.class)
                .deleteRows("list_mapping_list_id=? AND list_mapping_type=? AND list_mapping_user_id=?", String.valueOf(listId),
                String.valueOf(2), String.valueOf(userId));
    }

    /**
     * Returns the ResultCache given to this helper, unchanged.
     */
    public ResultCache getDbProvider() {
        return dbProvider;
    }
}
