/*
 * Writes and updates rows in a local database for timeline entries, users, moments and reactive
 * triggers, using a schema-typed helper. Most timeline inserts fill a ContentValues with a numeric
 * data_type tag plus a serialized "data" blob or a data_id, then pass it to insertSafely on the
 * "timeline" table and count the results above zero. Actions attached to items are first stored as
 * trigger rows through the schema writer. Their returned row ids are then serialized as a
 * name-to-id map into the entry's reactive_triggers column. Friendship and flag changes run inside
 * one transaction, and once it ends the affected content URIs are queued on a UriNotifier so
 * observers refresh.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.twitter.database.schema.TwitterSchema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Instance methods share the clock, preferences and sort-index counter below, while the static put
 * helpers only touch the ContentValues, Database or Context passed to them.
 */
public class DatabaseHelper extends SchemaDatabaseHelper<TwitterSchema>
        implements TimelineSource2 {
    /**
     * Only saveLastOpenedTime reads this clock, to timestamp when the database was opened.
     */
    private final SystemClock2 clock = SystemClock2.getInstance();
    /**
     * Key-value store that saveLastOpenedTime writes the open time into.
     */
    private final Preferences preferences;
    /**
     * Last sort index handed out by nextSequenceId; the value 0 means it has not been seeded from
     * the database yet.
     */
    private final AtomicLong lastSortIndex = new AtomicLong(0L);

    // Oversized blobs are reported but still returned unchanged.
    public static byte[] limitBlobSize(byte[] blob) {
        // 51200 bytes is 50 × 1024, so a blob of exactly 51200 bytes is not reported and one of
        // 51201 is; a null blob is skipped.
        if (blob != null && blob.length > 51200) {
            ErrorReporter.report(
                    new IllegalArgumentException("Blob is too large: " + blob.length + " bytes.")
            );
        }
        // The same array comes back whether or not it was reported, so callers store it in every
        // case.
        return blob;
    }

    /**
     * Looks up the topic whose id equals the stored page key among the event's topics. If it is
     * found, this inserts the general timeline entry and then a second row tagged data type 35
     * that points at the topic. Each successful insert adds one to mergeCount, so a full success
     * adds 2.
     */
    private void insertTopicEntry(
            ErrorReport errorReport,
            Database database,
            MergeCount mergeCount,
            ContentValues values,
            EventBase eventBase,
            List<NavigationItem.ItemDetails> feedbackPrompts,
            StoredPage storedPage
    ) {
        String topicKey = storedPage.key;
        // The event is cast to its topic-carrying form, and findTopicObject scans its topics in
        // order.
        InterestTopic interestTopic = DatabaseHelper.findTopicObject(
                topicKey, (EventBase.WithTopics) ObjectUtils.cast(eventBase)
        );
        // With no matching topic, only a detail is added to the error report: no row is inserted
        // and mergeCount is unchanged.
        if (interestTopic == null) {
            String contextDetails = "topicId=" + topicKey;
            errorReport.addDetail("missingGlobalObjectForTopicContext", contextDetails);
            return;
        }
        if (this.insertTimelineEntry(database, values, eventBase, feedbackPrompts)) {
            mergeCount.add(1);
        }
        // The second insert reuses the same values object, so every column left by
        // insertTimelineEntry is kept and only data_type and data_id are overwritten.
        values.put("data_type", 35);
        values.put("data_id", interestTopic.id);
        // A result above zero counts as a new row; zero or a negative result counts as a failed
        // insert.
        long result = DatabaseExtensionsKt.insertSafely(database, "timeline", values);
        if (result > 0L) {
            mergeCount.add(1);
        }
    }

    /**
     * Acts only when the carousel content is a feedback prompt; any other content leaves values
     * untouched. Each collected action becomes a trigger row, and the resulting map of action name
     * to row id is serialized into reactive_triggers. When the prompt has no show-more action, an
     * empty map is still written.
     */
    private void putReactiveTriggers(
            Target2 timelineRequest,
            ContentValues values,
            PagedCarouselEntry pagedCarouselEntry
    ) {
        CarouselContent carouselContent = pagedCarouselEntry.content;
        if (carouselContent instanceof FeedbackPromptEntity) {
            FeedbackPromptEntity feedbackPromptEntity = (FeedbackPromptEntity) carouselContent;
            // At most one action is gathered, the show-more action, and only when both the config
            // and its action are present.
            List<ReactiveTriggers.PagedFeedbackAction> feedbackActions = new ArrayList<>();
            ShowMoreConfig showMoreConfig = feedbackPromptEntity.showMoreConfig;
            if (showMoreConfig != null) {
                ReactiveTriggers.PagedFeedbackAction onShowMore = showMoreConfig.onShowMore;
                if (onShowMore != null) {
                    feedbackActions.add(onShowMore);
                }
            }
            int size = feedbackActions.size();
            MapSupplier<String, Long> triggersBuilder = MapSupplier.withExpectedSize(size);
            int timelineType = timelineRequest.timelineType;
            String entryId = timelineRequest.timelineTag;

            for (ReactiveTriggers.PagedFeedbackAction action : feedbackActions) {
                Reaction reaction = action.getReaction();
                // Triggers are keyed by the carousel entry id, while the timeline type and tag
                // come from the request.
                String triggerName = pagedCarouselEntry.entryId;
                long dbId = this.insertTrigger(reaction, triggerName, timelineType, entryId);
                // The map key is the enum constant's name, so two actions with the same name would
                // keep only the last row id.
                triggersBuilder.put(action.getPagedFeedbackItemAction().name(), dbId);
            }
            byte[] serializedTriggers = DatabaseHelper.serializeToBytes(
                    (Map) triggersBuilder.build(),
                    CollectionSerializers.forMap(DisplayTypeSerializer.STRING, DisplayTypeSerializer.LONG)
            );
            values.put("reactive_triggers", serializedTriggers);
        }
    }

    // The counter is seeded from the database on first use.
    private long nextSequenceId(Database database) {
        // compareAndSet seeds the counter only once: if two threads race, the loser's seed is
        // dropped and both increment from the winner's value. Example: a stored maximum of 500
        // makes the first call return 501 and the next 502. If the maximum comes back as 0, the
        // counter stays unseeded and is queried again on the next call.
        if (this.lastSortIndex.get() == 0L) {
            long maxSortIndex = DatabaseHelper.queryMaxStatusId(database);
            this.lastSortIndex.compareAndSet(0L, maxSortIndex);
        }
        return this.lastSortIndex.incrementAndGet();
    }

    /**
     * Sets or clears friendshipFlag on each user in the cursor and stamps friendship_time. The
     * cursor columns read are 0 for user id, 1 for friendship flags, 2 for followers and 4 for
     * protection flags. When isFollowedBy is set, follower counts of unprotected users whose
     * lowest bit changed move by one. The logged-in user's friends count then moves by the number
     * of such users.
     */
    private void updateFriendship(
            Cursor cursor,
            int friendshipFlag,
            boolean addOrRemove,
            UriNotifier uriNotifier,
            boolean isFollowedBy,
            long loggedInUserId
    ) {
        List<Long> updatedUserIds = new ArrayList<>();
        int updateCount = 0;
        // An empty cursor opens no transaction, so updateCount stays 0 and nothing is queued.
        if (cursor.moveToFirst()) {
            Database database = this.getWritableDatabase();
            DbTransactions.beginTransaction(database);
            try {
                ContentValues contentValues = new ContentValues();
                // One timestamp is shared by every row in the batch, so all of them get the same
                // friendship_time.
                long currentTimeMillis = Clock3.currentTimeMillis();
                int isFollowedByCount = 0;
                do {
                    // Clearing is needed because the values object is reused: without it, a
                    // followers value from the previous user could be written to this one.
                    contentValues.clear();
                    long userId = cursor.getLong(0);
                    int currentFlags = cursor.getInt(1);
                    int newFlags;
                    if (addOrRemove) {
                        // Example with friendshipFlag 1: flags 0b10 become 0b11 when adding, so
                        // the XOR has its low bit set and the row counts as changed. Flags that
                        // are already 0b11 stay 0b11, and the follower count does not move.
                        newFlags = FlagUtils2.setFlag(currentFlags, friendshipFlag);
                    } else {
                        newFlags = FlagUtils2.clearFlag(currentFlags, friendshipFlag);
                    }
                    // Only a change of the lowest flag bit moves the follower counts
                    boolean flagsChanged = ((currentFlags ^ newFlags) & 1) != 0;
                    // Protected users still get their friendship flags updated, but their follower
                    // count is left as it is.
                    boolean isProtected = FlagBits.isSet(cursor.getInt(4));
                    if (isFollowedBy && flagsChanged && !isProtected) {
                        int currentFollowers = cursor.getInt(2);
                        if (addOrRemove) {
                            currentFollowers++;
                        } else {
                            // Removing never drives the count below zero: a count of 0 stays 0.
                            currentFollowers = Math.max(0, currentFollowers - 1);
                        }
                        contentValues.put("followers", currentFollowers);
                        // This tally is the delta later applied to the logged-in user's friends
                        // count.
                        isFollowedByCount++;
                    }
                    contentValues.put("friendship", newFlags);
                    contentValues.put("friendship_time", currentTimeMillis);
                    String userIdString = String.valueOf(userId);
                    int rowsUpdated = database.update("users", 0, contentValues, "user_id=?", new String[]{userIdString}) + 0;
                    updateCount += rowsUpdated;
                    // Only users whose row was actually updated get an id-specific URI
                    // notification.
                    if (rowsUpdated > 0) {
                        updatedUserIds.add(userId);
                    }
                    String logMessage = "updateFriendship: " + userId + " friendship now: " + newFlags;
                    Logger7.debug("DatabaseHelper", logMessage);
                } while (cursor.moveToNext());

                // Adjust the friends count of the acting user
                boolean needsLoggedInUserUpdate = isFollowedBy && loggedInUserId != -1L && isFollowedByCount > 0;
                // A loggedInUserId of -1 means there is no acting user, and a tally of zero skips
                // the lookup entirely.
                if (needsLoggedInUserUpdate) {
                    Cursor loggedInUserCursor = database.query(QueryBuilder.from("users")
                            .columns(UsersQuery.PROJECTION)
                            .where("user_id=?", new String[]{String.valueOf(loggedInUserId)})
                            .build());
                    if (loggedInUserCursor != null) {
                        try {
                            if (loggedInUserCursor.moveToFirst()) {
                                ContentValues loggedInValues = new ContentValues(1);
                                // Column 3 of the users projection is read as the friends count.
                                // Example: 10 friends with 3 changed users gives 13 when adding; 2
                                // friends minus 3 gives 0 when removing.
                                int currentFriends = loggedInUserCursor.getInt(3);
                                if (addOrRemove) {
                                    currentFriends += isFollowedByCount;
                                } else {
                                    currentFriends = Math.max(0, currentFriends - isFollowedByCount);
                                }
                                loggedInValues.put("friends", currentFriends);
                                String loggedInUserIdString = String.valueOf(loggedInUserId);
                                database.update("users", 0, loggedInValues, "user_id=?", new String[]{loggedInUserIdString});
                                updatedUserIds.add(loggedInUserId);
                            }
                        } finally {
                            // The lookup cursor is closed even if reading or the update throws.
                            loggedInUserCursor.close();
                        }
                    }
                }
                // The transaction is marked successful only when every update finished without
                // throwing; otherwise endTransaction in the finally block ends it without that
                // mark.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        // Notifications are queued only after the transaction has ended, and only when at least
        // one row changed and a notifier was supplied.
        if (updateCount > 0 && uriNotifier != null) {
            uriNotifier.queue(ContentContract.USERS_URI);
            uriNotifier.queue(ContentContract.TIMELINE_URI);
            uriNotifier.queue(ContentContract.Friendships.CONTENT_URI);
            for (long userId : updatedUserIds) {
                uriNotifier.queue(ContentUris.withAppendedId(ContentContract.Users.CONTENT_ID_URI, userId));
            }
        }
    }

    /**
     * Positive values become their decimal string and zero or negatives become null, e.g. 42 gives
     * "42" and 0 gives null.
     */
    private static String toStringOrNull(long value) {
        if (value > 0L) {
            return Long.toString(value);
        }
        return null;
    }

    /**
     * Tags the row with data type 42 and stores the serialized context content as the data blob.
     */
    private static void putPayloadType42(ContentValues contentValues, IneligibleContextItem contextItem) {
        contentValues.put("data_type", 42);
        byte[] serialized = ByteSerializer.serialize(contextItem.content, IneligibleContext.SERIALIZER);
        contentValues.put("data", serialized);
    }

    /**
     * An empty set sends nothing. Otherwise, all URLs go out together as a String array extra
     * named "url" in a single ordered broadcast, limited to receivers holding the contract's
     * permission.
     */
    public static void broadcastUrls(Set<String> urls, Context context) {
        if (!urls.isEmpty()) {
            String[] urlArray = new String[urls.size()];
            urls.toArray(urlArray);
            Intent intent = new Intent(ContentContract.URL_BROADCAST_ACTION).putExtra("url", urlArray);
            String permission = ContentContract.BROADCAST_PERMISSION;
            context.sendOrderedBroadcast(intent, permission);
        }
    }

    /**
     * Stores the clock's current time under the last-opened key.
     */
    private void saveLastOpenedTime() {
        preferences.edit()
                .putLong("last_time_database_opened_key", clock.currentTimeMillis())
                .apply();
    }

    /**
     * Builds a User from a users row using fixed column positions, so these indexes must match the
     * projection of the query that produced the cursor. Column 14 holds a bit field: 0x01 is
     * protected, 0x02 verified, 0x04 translator, 0x08 super-follow eligible, 0x10 geo enabled,
     * 0x20 collections, 0x200 empty birthdate and 0x400 analytics. Example: flags 0x03 gives
     * protected and verified but not translator. Suspended and phone-verification are always false
     * here.
     */
    private static User readStatusRow(Cursor cursor) {
        int flags = cursor.getInt(14);
        // Column 26 is matched by name against AdvertiserType, and column 28 against BadgeType; a
        // null or unknown name falls back to NONE.
        String creatorType = cursor.getString(26);
        String businessType = cursor.getString(28);
        int profileInterstitialType = cursor.getInt(29);

        User user = new User.Builder()
                .setUserId(cursor.getLong(1))
                .setName(cursor.getString(3))
                .setUsername(cursor.getString(2))
                .setUserIdentifier(cursor.getString(9))
                .setProfileHeaderImageUrl(cursor.getString(10))
                .setProfileDescription(ByteSerializer.deserialize(cursor.getBlob(4), AttributeMap.SERIALIZER))
                .setProfileUrl(cursor.getString(5))
                .setProfileBgColor(cursor.getInt(7))
                .setProfileLinkColor(cursor.getInt(8))
                .setUrlEntities(EntityMetadata.deserialize(cursor.getBlob(6)))
                .setCreatedAt(cursor.getLong(23))
                .setSuspended(false)
                .setProtected((flags & 0x01) != 0)
                .setVerified((flags & 0x02) != 0)
                .setSuperFollowEligible((flags & 0x08) != 0)
                .setIsActiveCreator(cursor.getInt(37) > 0)
                .setTranslator((flags & 0x04) != 0)
                .setFollowersCount(cursor.getInt(15))
                .setFastfollowersCount(cursor.getInt(16))
                .setFriendsCount(cursor.getInt(17))
                .setFavoritesCount(cursor.getInt(19))
                .setStatusesCount(cursor.getInt(18))
                .setMediaCount(cursor.getInt(20))
                .setGeoEnabled((flags & 0x10) != 0)
                .setHasEmptyExtendedProfileBirthdate((flags & 0x200) != 0)
                .setLocation(cursor.getString(12))
                .setStructuredLocation(ByteSerializer.deserialize(cursor.getBlob(13), CollectionSerializers.forOptional(Place.SERIALIZER)))
                .setExtendedProfile(ByteSerializer.deserialize(cursor.getBlob(11), RelationshipState.SERIALIZER))
                .setPinnedTweetId(cursor.getLong(25))
                .setAdvertiserType(creatorType != null
                        ? (AdvertiserType) Preconditions2.orDefault((AdvertiserType) ObjectUtils.findByName(AdvertiserType.values(), creatorType), AdvertiserType.NONE)
                        : AdvertiserType.NONE)
                .setIsAnalyticsEnabled((flags & 0x400) != 0)
                .setFriendship(cursor.getInt(21))
                .setFriendshipTime(cursor.getLong(22))
                .setLastUpdated(cursor.getLong(24))
                .setNeedsPhoneVerification(false)
                .setHasCollections((flags & 0x20) != 0)
                .setFlags(flags)
                .setTranslatorType(businessType != null
                        ? (BadgeType) Preconditions2.orDefault((BadgeType) ObjectUtils.findByName(BadgeType.values(), businessType), BadgeType.NONE)
                        : BadgeType.NONE)
                .setProfileInterstitialType(profileInterstitialType)
                .setProfileImageColors(ByteSerializer.deserialize(cursor.getBlob(30), CollectionSerializers.forList(ProfileImageColor.SERIALIZER)))
                .setHeaderImageColors(ByteSerializer.deserialize(cursor.getBlob(31), CollectionSerializers.forList(ProfileImageColor.SERIALIZER)))
                .setWithheldInfo(ByteSerializer.deserialize(cursor.getBlob(32), WithheldInfo.SERIALIZER))
                .setUserLabel(ByteSerializer.deserialize(cursor.getBlob(33), UserLabel.SERIALIZER))
                .setVerificationInfo(ByteSerializer.deserialize(cursor.getBlob(34), VerificationInfo.SERIALIZER))
                .setLastActivityTime(cursor.getLong(35))
                .setProfessional(ByteSerializer.deserialize(cursor.getBlob(36), Professional.SERIALIZER))
                .setSecondaryFlag(cursor.getInt(38) > 0)
                .setAccountTier(cursor.getInt(39))
                .build();

        return user;
    }

    /**
     * Tags the row with data type 47 and stores the item's serialized icon label as the data blob.
     */
    private static void putPayloadType47(ContentValues contentValues, InviteLabelTimelineItem inviteLabelTimelineItem) {
        contentValues.put("data_type", 47);
        IconLabel iconLabel = inviteLabelTimelineItem.iconLabel;
        Serializer<IconLabel> serializer = IconLabel.serializer;
        byte[] serializedIconLabel = ByteSerializer.serialize(iconLabel, serializer);
        contentValues.put("data", serializedIconLabel);
    }

    /**
     * Inserts a trigger row for each non-null action, keyed by the event title and the request's
     * timeline type and tag. The row ids are set on the builder as primary and secondary action
     * ids. The built content is then wrapped together with the event's owner.
     */
    private DataFormat buildTimelineItem(
            Target2 request,
            EventBase eventBase,
            ActionableContent.Builder tweetBuilder,
            Reaction primaryAction,
            Reaction secondaryAction
    ) {
        String itemName = eventBase.title;
        int timelineType = request.timelineType;
        String entryId = request.timelineTag;

        if (primaryAction != null) {
            Reaction reaction = primaryAction;
            long actionId = this.insertTrigger(reaction, itemName, timelineType, entryId);
            tweetBuilder.setPrimaryActionId(actionId);
        }
        if (secondaryAction != null) {
            Reaction reaction = secondaryAction;
            long actionId = this.insertTrigger(reaction, itemName, timelineType, entryId);
            tweetBuilder.setSecondaryActionId(actionId);
        }

        TimelineContent tweetData = tweetBuilder.build();
        return new DataFormat(tweetData, eventBase.owner);
    }

    public static void putPayloadType25(ContentValues contentValues, CarouselPlaceholder carouselPlaceholder) {
        contentValues.put("data_type", 25);
        byte[] data = ByteSerializer.serialize(carouselPlaceholder, CarouselPlaceholder.SERIALIZER);
        contentValues.put("data", data);
    }

    /**
     * With no existing item, the event's own kind is returned. An actionable item with at least
     * one action is rebuilt, which inserts new trigger rows on each call. Any other item is
     * returned unchanged.
     */
    private DataFormat resolveItem(Target2 request, EventBase eventBase, DataFormat existingItem) {
        if (existingItem == null) {
            return eventBase.kind;
        } else {
            TimelineContent timelineItem = existingItem.item;
            if (timelineItem instanceof ActionableContent) {
                ActionableContent tweetItem = (ActionableContent) ObjectUtils.cast(timelineItem);
                Reaction primaryAction = tweetItem.primaryAction;
                Reaction secondaryAction = tweetItem.secondaryAction;
                if (primaryAction != null || secondaryAction != null) {
                    return this.buildTimelineItem(
                            request,
                            eventBase,
                            tweetItem.toBuilder(),
                            primaryAction,
                            secondaryAction
                    );
                } else {
                    return existingItem;
                }
            } else {
                return existingItem;
            }
        }
    }

    /**
     * Bulk-inserts the given rows into the moments table and returns the list that bulkInsert
     * produces.
     */
    private List<Long> insertMoments(Collection<ContentValues> values) {
        return this.bulkInsert("moments", values, 5);
    }

    /**
     * Tags the row with data type 16 and stores the serialized graph as the data blob.
     */
    private static void putPayloadType16(ContentValues values, RetainedGraph retainedGraph) {
        values.put("data_type", 16);

        byte[] serializedData = ByteSerializer.serialize(retainedGraph.graph, ConfigItem.SERIALIZER);

        values.put("data", serializedData);
    }

    /**
     * Creates a trigger row through the schema's typed writer and returns the value of insert,
     * which callers store as the trigger's row id in reactive_triggers maps.
     */
    private long insertTrigger(Reaction reaction, String triggerName, int timelineType, String entryId) {
        ModelController controller = ((TwitterSchema) this.getSchema()).getWriter(DraftsTable.Writer.class).create();

        ((DraftsTable.Writer.Values) controller.values)
                .setTriggerKey(reaction.triggerKey)
                .setEntityId(triggerName)
                .setTimelineType(timelineType)
                .setTimelineTag(entryId)
                .setPayload(reaction.payload);

        return controller.insert();
    }

    /**
     * Runs two deletes on timeline rows with data_type 8 and data_id equal to timelineId, then
     * queues a single timeline notification if either delete removed anything. The first delete
     * binds the timelineType argument to owner_id and limits type to 38, 39, 48 or 49. The second
     * delete matches type 1 rows for any owner.
     */
    private static void deleteTimelineEntries(Database database, long timelineType, long timelineId, UriNotifier uriNotifier) {
        // Entries of the four listed types for this owner that point at the item
        String whereClause = ContentValueBuilder.and(
                ContentValueBuilder.inCount("type", 4),
                ContentValueBuilder.equalsArg("owner_id"),
                ContentValueBuilder.equalsArg("data_type"),
                ContentValueBuilder.equalsArg("data_id")
        );
        // The argument order must follow the placeholders: four values for the type list, then
        // owner_id, data_type and data_id.
        String[] whereArgs = MapChecks.toStringArray(
                38,
                39,
                48,
                49,
                timelineType,
                8,
                timelineId
        );
        int deletedRows = database.delete("timeline", whereClause, whereArgs) + 0;

        // Entries of type 1 that point at the item
        String whereClause2 = ContentValueBuilder.and(
                ContentValueBuilder.equalsArg("type"),
                ContentValueBuilder.equalsArg("data_type"),
                ContentValueBuilder.equalsArg("data_id")
        );
        // There is no owner filter here, so type 1 rows pointing at the item are removed for every
        // owner.
        String[] whereArgs2 = MapChecks.toStringArray(
                1,
                8,
                timelineId
        );
        int deletedRows2 = database.delete("timeline", whereClause2, whereArgs2);
        deletedRows += deletedRows2;

        // Notify if deletions occurred
        if (deletedRows > 0 && uriNotifier != null) {
            uriNotifier.queue(ContentContract.TIMELINE_URI);
        }
    }

    /**
     * Tags the row with data type 32 and stores the serialized place as the data blob.
     */
    private void putPayloadType32(ContentValues contentValues, PlaceItem placeItem) {
        contentValues.put("data_type", 32);
        byte[] serializedData = ByteSerializer.serialize(placeItem.place, Place.SERIALIZER);
        contentValues.put("data", serializedData);
    }

    /**
     * Tags the row with data type 28 and stores the serialized layout config as the data blob.
     */
    private static void putPayloadType28(ContentValues values, ExpandableLayout expandableLayout) {
        values.put("data_type", 28);
        byte[] data = ByteSerializer.serialize(expandableLayout.config, Payload.SERIALIZER);
        values.put("data", data);
    }

    /**
     * Copies a status into column values. Coordinates, place, quote_count, view_count, card and
     * unified_card are only put when present. When these values drive an update, absent keys leave
     * the existing columns untouched; on insert, they fall back to the table defaults.
     */
    public static void putStatusValues(TweetStatus status, ContentValues values) {
        values.put("status_id", Long.valueOf(status.getId()));
        values.put("author_id", Long.valueOf(status.author.user.getId()));
        values.put("created", Long.valueOf(status.createdAt));
        values.put("in_r_status_id", Long.valueOf(status.inReplyToStatusId));
        values.put("in_r_user_id", Long.valueOf(status.inReplyToUserId));
        values.put("in_r_screen_name", status.inReplyToScreenName);
        values.put("favorited", Boolean.valueOf(status.favorited));
        values.put("retweeted", Boolean.valueOf(status.retweeted));
        Coordinates coordinates = status.coordinates;
        // Latitude and longitude are written together, both taken from the same non-null
        // coordinates.
        if (coordinates != null) {
            values.put("latitude", Double.valueOf(coordinates.getLatitude()));
            values.put("longitude", Double.valueOf(status.coordinates.getLongitude()));
        }
        Place place = status.place;
        if (place != null) {
            values.put("place_data", serializeToBytes(place, Place.SERIALIZER));
        }
        values.put("retweet_count", Integer.valueOf(status.retweetCount));
        int quoteCount = status.quoteCount;
        // -1 marks an unknown count and is skipped, while a real count of 0 is still stored;
        // view_count follows the same rule below.
        if (quoteCount > -1) {
            values.put("quote_count", Integer.valueOf(quoteCount));
        }
        values.put("favorite_count", Integer.valueOf(status.favoriteCount));
        long viewCount = status.viewCount;
        if (viewCount > -1L) {
            values.put("view_count", Long.valueOf(viewCount));
        }
        values.put("reply_count", Integer.valueOf(status.replyCount));
        Card card = status.card;
        if (card != null) {
            values.put("card", serializeToBytes(card, Card.SERIALIZER));
        }
        UnifiedCard unifiedCard = status.unifiedCard;
        if (unifiedCard != null) {
            values.put("unified_card", serializeToBytes(unifiedCard, UnifiedCard.SERIALIZER));
        }
        AttributeMap content = status.content;
        AttributeMapSerializer contentSerializer = AttributeMap.SERIALIZER;
        // content and r_ent_content are both serialized with the attribute-map serializer.
        values.put("content", serializeToBytes(content, contentSerializer));
        values.put("r_ent_content", serializeToBytes(status.replyEntityContent, contentSerializer));
        values.put("flags", Integer.valueOf(status.flags));
        values.put("lang", status.lang);
        values.put("supplemental_language", status.supplementalLanguage);
        values.put("quoted_tweet_id", Long.valueOf(status.quotedTweetId));
        values.put("conversation_id", Long.valueOf(status.conversationId));
        values.put("self_thread_id", Long.valueOf(status.selfThreadId));
        values.put("withheld_info", serializeToBytes(status.withheldInfo, WithheldInfo.SERIALIZER));
        values.put("composer_source", status.composerSource);
        values.put("tweet_source", status.tweetSource);
        values.put("limited_actions", status.limitedActions);
        values.put("conversation_control", serializeToBytes(status.conversationControl, ConversationControl.SERIALIZER));
        values.put("auto_translation", serializeToBytes(status.autoTranslation, AutoTranslation.SERIALIZER));
        values.put("has_birdwatch_notes", Boolean.valueOf(status.hasBirdwatchNotes));
        values.put("voice_info", serializeToBytes(status.voiceInfo, VoiceInfo.SERIALIZER));
        values.put("birdwatch_pivot", serializeToBytes(status.birdwatchPivot, BirdwatchPivot.SERIALIZER));
        values.put("super_follows_conversation_user_screen_name", status.superFollowsConversationUserScreenName);
        values.put("super_follows_quoted_user_screen_name", status.superFollowsQuotedUserScreenName);
        values.put("reaction_metadata", serializeToBytes(status.reactionMetadata, ReactionMetadata.SERIALIZER));
        values.put("exclusive_tweet_creator_screen_name", status.exclusiveTweetCreatorScreenName);
        values.put("community_id", Long.valueOf(status.communityId));
        values.put("community", serializeToBytes(status.community, Community.SERIALIZER));
        values.put("quick_promote_eligibility", serializeToBytes(status.quickPromoteEligibility, QuickPromoteEligibility.SERIALIZER));
        values.put("downvoted", Boolean.valueOf(status.downvoted));
        values.put("unmention_info", serializeToBytes(status.unmentionInfo, UnmentionInfo.SERIALIZER));
        values.put("trusted_friends_creator_screen_name", status.trustedFriendsCreatorScreenName);
        values.put("collaborators", serializeToBytes(status.collaborators, Collaborators.SERIALIZER));
    }

    /**
     * Tags the row with data type 45 and stores the serialized custom payload as the data blob.
     */
    private static void putPayloadType45(ContentValues values, CustomPayloadItem item) {
        values.put("data_type", 45);
        byte[] data = ByteSerializer.serialize(item.payload, CustomPayload.SERIALIZER);
        values.put("data", data);
    }

    // Inserts the module row, then one row per user and one for the trailing item.
    private int insertUserListModule(
            Target2 request,
            int timelineType,
            Database database,
            ContentValues values,
            UserListModule module,
            int index
    ) {
        // Each row gets its own copy of the base values, so filling one row never leaks columns
        // into another or back into the caller's values.
        ContentValues moduleValues = new ContentValues(values);
        putUserListModuleValues(moduleValues, module, index);
        List<NavigationItem.ItemDetails> itemDetails = extractItemDetails(module, moduleValues);
        // If the module row fails, nothing else is inserted and 0 is returned. Example: a module
        // row, 3 user rows and a trailing item that all succeed return 5.
        long moduleRowId = DatabaseExtensionsKt.insertSafely(database, "timeline", moduleValues);
        int insertCount;
        if (moduleRowId > 0L) {
            insertCount = 1;
            for (User user : module.users) {
                ContentValues userValues = new ContentValues(values);
                // User rows are filled with a null context and an empty entity string, independent
                // of the module's own columns.
                putUserEntryValues(user, null, timelineType, null, 0, userValues, "");
                if (DatabaseExtensionsKt.insertSafely(database, "timeline", userValues) > 0L) {
                    insertCount++;
                }
            }
            if (module.trailingItem != null) {
                ContentValues itemValues = new ContentValues(values);
                putEntryItemValues(request, module, module.trailingItem, null, timelineType, 0, itemValues, "unknown",
                        ActionList.empty(), null, null, null, null, false, false, null,
                        null, null, null, null, null, null, null, null);
                if (DatabaseExtensionsKt.insertSafely(database, "timeline", itemValues) > 0L) {
                    insertCount++;
                }
            }
            // Item details are tied to the module's new row id, and are inserted only when the
            // module carries feedback.
            if (module.feedback != null) {
                insertItemDetails(database, moduleRowId, itemDetails);
            }
        } else {
            insertCount = 0;
        }
        return insertCount;
    }

    /**
     * The content id is stored as both data_id and instance_data_id, and no data blob is written
     * for this type.
     */
    private static void putPayloadType36(ContentValues values, ContentItem item) {
        values.put("data_type", 36);
        values.put("data_id", item.content.id);
        values.put("instance_data_id", item.content.id);
        values.put("display_type", item.displayType);
    }

    /**
     * Only handles replies: the tweet needs a positive in-reply-to id, and the timeline must
     * already hold entries tagged with that id. Otherwise 0 is returned. The reply is wrapped in a
     * vertical conversation module and passed to getStatusCount, whose result is returned.
     */
    private int insertConversation(long ownerId, int type, ApiTweet apiTweet) {
        long conversationId = apiTweet.getStatus().inReplyToStatusId;

        if (conversationId <= 0L) {
            return 0;
        }

        String conversationIdStr = String.valueOf(apiTweet.getStatus().inReplyToStatusId);
        int tagCount = this.countTimelineTags(ownerId, type, conversationIdStr);

        if (tagCount <= 0) {
            return 0;
        }

        // Look up the sort index of the replied-to tweet in this timeline
        String conversationQuery = "owner_id=? AND type=? AND timeline_tag=? AND data_type=1 AND data_id=?";
        // The replied-to id fills two placeholders, as the timeline_tag and as the data_id of the
        // type 1 row.
        String[] queryParams = {String.valueOf(ownerId), String.valueOf(type), conversationIdStr, conversationIdStr};
        String sortIndexColumn = "sort_index";
        long defaultSortIndex = -1L;

        long queriedSortIndex = this.queryMaxLong(
                conversationQuery,
                queryParams,
                sortIndexColumn,
                defaultSortIndex
        );

        long finalSortIndex;
        // Placing the reply one below the parent's index sorts it right next to the parent.
        // Example: a parent at 1000 gives 999. When no parent row is found, the default -1 applies
        // and the tweet's own id is used instead.
        if (queriedSortIndex > 0L) {
            finalSortIndex = queriedSortIndex - 1L;
        } else {
            finalSortIndex = apiTweet.getStatus().getId();
        }

        // The module and its single item share this entry id, which is derived from the tweet's
        // thread key.
        String conversationType = "conversationThread-" + apiTweet.getStatus().getThreadKey();

        EventBase convoModule = new ConvoModule.Builder()
                .setTweet(apiTweet)
                .setSocialContext(apiTweet.socialContext)
                .setSortIndex(finalSortIndex)
                .setEntryId(conversationType)
                .build();

        ActionList moduleItems = ActionList.of(convoModule);

        Target2 conversationInsert = new Target2.Builder()
                .setModules(
                        ActionList.of(
                                (ConvoModuleChecks) new ConvoModuleChecks.Builder()
                                        .setItems(moduleItems)
                                        .setDisplayType("VerticalConversation")
                                        .setSortIndex(finalSortIndex)
                                        .setEntryId(conversationType)
                                        .build()
                        )
                )
                .setOwnerId(ownerId)
                .setTimelineTag(String.valueOf(apiTweet.getStatus().inReplyToStatusId))
                .setTimelineType(type)
                .build();

        return this.getStatusCount(conversationInsert);
    }

    /**
     * Visibility is decided entirely by isStateOne on the same item.
     */
    public static boolean isVisible(ContentItem item) {
        return DatabaseHelper.isStateOne(item);
    }

    /**
     * Tags the row with data type 4 and stores the module content as the data blob, along with the
     * given type and flags. data_id is set only when a module item exists, from its tweet's
     * resolved id. Without one, any data_id already in the values is kept.
     */
    private static void putMediaData(ContentValues contentValues, MediaModule mediaModule, int type, int flags) {
        byte[] serializedData = ByteSerializer.serialize(mediaModule.content, ReplyConnection.SERIALIZER);
        contentValues.put("data", serializedData);

        contentValues.put("data_type", 4);
        contentValues.put("data_type_group", type);

        ConvoModule entry = mediaModule.moduleItem;
        if (entry != null) {
            long entryId = entry.tweet.getStatus().resolveId(true);
            contentValues.put("data_id", entryId);
        }

        contentValues.put("flags", flags);
    }

    /**
     * Inserts one trigger row per tweet action, keyed by the event title and the request's
     * timeline type and tag. It then writes the map of action name to row id into
     * reactive_triggers; an empty list still writes an empty map.
     */
    private void putTriggerList(List<ReactiveTriggers.TweetAction> reactions, Target2 request, EventBase eventBase, ContentValues values) {
        MapSupplier<String, Long> triggersBuilder = MapSupplier.withExpectedSize(reactions.size());
        for (ReactiveTriggers.TweetAction reaction : reactions) {
            long dbId = this.insertTrigger(reaction.getReaction(), eventBase.title, request.timelineType, request.timelineTag);
            triggersBuilder.put(reaction.getTweetAction().name(), dbId);
        }
        byte[] serializedTriggers = DatabaseHelper.serializeToBytes(
                (Map) triggersBuilder.build(),
                CollectionSerializers.forMap(DisplayTypeSerializer.STRING, DisplayTypeSerializer.LONG)
        );
        values.put("reactive_triggers", serializedTriggers);
    }

    /**
     * Applies the same column values to the timeline rows of each entity id, inside one
     * transaction, and returns the total rows changed. An empty collection returns 0. The
     * single-element argument array is reused across iterations.
     */
    private int updateEntityIds(ContentValues contentValues, Collection<String> entityIds) {
        Database database = this.getWritableDatabase();
        DbTransactions.beginTransaction(database);
        try {
            int updateCount = 0;
            String whereClause = "entity_id=?";
            String[] whereArgs = new String[1];
            for (String entityId : entityIds) {
                whereArgs[0] = entityId;
                int rowsUpdated = database.update("timeline", 0, contentValues, whereClause, whereArgs);
                updateCount += rowsUpdated;
            }
            // The transaction is marked successful only after every update has run; a throw skips
            // this and endTransaction runs without the mark.
            database.setTransactionSuccessful();
            return updateCount;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * When there is no promoted content, pc and g_flags are explicitly set to null so an update
     * clears them. When promoted content is present, g_flags is left as it is.
     */
    public static void putUserData(ContentValues contentValues, User user) {
        contentValues.put("user_id", user.userId);
        PromotedTweetInfo promotedContent = user.promotedContent;
        if (promotedContent != null) {
            byte[] blob = DatabaseHelper.serializeToBytes(promotedContent, PromotedTweetInfo.SERIALIZER);
            contentValues.put("pc", blob);
        } else {
            contentValues.putNull("pc");
            contentValues.putNull("g_flags");
        }
    }

    /**
     * Inserts the media row first, and then, if the module has an item, a second row built on the
     * same values object after putModuleValues has changed it. Returns 0 if the media row fails, 1
     * for the media row alone, and 2 when both succeed.
     */
    private int insertMediaEntry(Target2 request, ContentValues values, MediaModule mediaModule, int type, int flags) {
        Database database = this.getWritableDatabase();
        DatabaseHelper.putMediaData(values, mediaModule, type, flags);
        long mediaResult = DatabaseExtensionsKt.insertSafely(database, "timeline", values);
        int insertCount;
        if (mediaResult > 0L) {
            insertCount = 1;
            ConvoModule moduleItem = mediaModule.moduleItem;
            if (moduleItem != null) {
                this.putModuleValues(request, values, type, flags, moduleItem);
                long moduleResult = DatabaseExtensionsKt.insertSafely(database, "timeline", values);
                if (moduleResult > 0L) {
                    insertCount = 2;
                }
            }
        } else {
            insertCount = 0;
        }
        return insertCount;
    }

    /**
     * Tags the row with data type 41, points data_id at the topic, and stores the serialized topic
     * context as the data blob.
     */
    private static void putPayloadType41(ContentValues values, TopicContextItem item) {
        values.put("data_type", 41);
        values.put("data_id", item.topic.id);
        byte[] data = ByteSerializer.serialize(item.context, TopicContext.SERIALIZER);
        values.put("data", data);
    }

    /**
     * With no trigger, reactive_triggers is not written. Otherwise a single trigger row is
     * inserted, keyed by the subscription's entry id, and its action name is mapped to the new row
     * id.
     */
    private void putSubscriptionTriggers(SubscriptionItem subscription, Target2 request, ContentValues values) {
        if (subscription.trigger != null) {
            MapSupplier<String, Long> triggersBuilder = MapSupplier.create();
            long dbId = this.insertTrigger(subscription.trigger.getReaction(), subscription.entryId, request.timelineType, request.timelineTag);
            triggersBuilder.put(subscription.trigger.getTweetAction().name(), dbId);
            byte[] serializedTriggers = DatabaseHelper.serializeToBytes(
                    (Map) triggersBuilder.build(),
                    CollectionSerializers.forMap(DisplayTypeSerializer.STRING, DisplayTypeSerializer.LONG)
            );
            values.put("reactive_triggers", serializedTriggers);
        }
    }

    /**
     * Selects settings rows whose type equals friendship, further limited to the given user ids
     * when the list is not null; a null list updates every row of that type. Each row gets the
     * flags ORed in or masked out and is updated by _id. Example: old flags 0b0101 with flags
     * 0b0011 give 0b0111 when adding and 0b0100 when removing.
     */
    private void updateFlagsForUsers(List<Long> userIds, int friendship, int flags, boolean add) {
        SchemaSession adsDatabaseSchema = this.getSchema();
        try (SchemaTransaction transaction = adsDatabaseSchema.beginTransaction()) {
            Cursor2<UserSettingsReader.Row> cursor = adsDatabaseSchema.getReader(UserSettingsReader.class).newQuery().execute(
                    new ModelQuery.Builder()
                            .where(
                                    userIds != null
                                            ? ContentValueBuilder.and(
                                            ContentValueBuilder.inList("user_id", userIds),
                                            ContentValueBuilder.equalsArg("type")
                                    )
                                            : ContentValueBuilder.equalsArg("type"),
                                    new Object[]{friendship}
                            )
                            .build());
            try {
                if (cursor.moveToFirst()) {
                    // One writer is reused for every row, and its flags value is overwritten
                    // before each update.
                    ModelController updater = adsDatabaseSchema.getWriter(UserSettingsWriter.class).create();
                    do {
                        UserSettingsReader.Row record = cursor.getRow();
                        int oldFlags = record.getFlags();
                        int newFlags = add ? (oldFlags | flags) : (oldFlags & ~flags);
                        ((UserSettingsWriter.Values) updater.values).setFlags(newFlags);
                        updater.update(ContentValueBuilder.equalsArg("_id"), record.getId());
                    } while (cursor.moveToNext());
                }
                // The transaction is marked successful before the cursor closes, and the
                // try-with-resources block then ends the transaction.
                transaction.setSuccessful();
            } catch (Throwable throwable) {
                // On failure the cursor is closed first, any close error is attached as
                // suppressed, and the original throwable is rethrown.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable cursorClose) {
                        throwable.addSuppressed(cursorClose);
                    }
                }
                throw throwable;
            }
            cursor.close();
        }
    }

    /**
     * Returns the first topic whose topicId equals the given id, or null when none matches.
     */
    private static InterestTopic findTopicObject(String topicId, EventBase.WithTopics topicContext) {
        for (InterestTopic topic : topicContext.getTopics()) {
            if (topic.topicId.equals(topicId)) {
                return topic;
            }
        }
        return null;
    }

    /**
     * True only for conversation timeline types whose tag equals the module tweet's id in decimal.
     * Example: tag "123" with tweet id 123 matches; a null module item never matches.
     */
    private boolean isConversationMatch(Target2 request, ConvoModule moduleItem) {
        int entryType = request.timelineType;
        if (!TweetTypeChecker.isConversationType(entryType)) {
            return false;
        }
        if (moduleItem == null) {
            return false;
        }
        long conversationId = moduleItem.tweet.getStatus().getId();
        String entryId = request.timelineTag;
        return String.valueOf(conversationId).equals(entryId);
    }

}
