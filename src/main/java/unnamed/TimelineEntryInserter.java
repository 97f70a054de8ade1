/*
 * Inserts new items into an existing group of rows in the timeline table, placed next to an anchor
 * row of that group. insert looks up one anchor row and builds an add-to-module operation per item
 * carrying the anchor's sort index. It merges them, then in one write transaction inserts a copy
 * of the anchor row per item with an adjacent container_sort_index, first shifting rows past the
 * anchor when an entity id is given. With no anchor row nothing is written and the result is
 * empty.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.List;

public final class TimelineEntryInserter
{
    private final DatabaseHelper2 database;
    private final UriNotifier entityResolver;
    /**
     * Columns read for the anchor row; these values are the template for every new row, and _id
     * breaks ties in the shift step.
     */
    private static final String[] TIMELINE_COLUMNS = {
        "owner_id", "is_preview", "type", "created_at", "updated_at",
        "timeline_chunk_id", "timeline_tag", "entity_group_id", "entity_type",
        "preview_id", "expiry_time", "prompt", "module_metadata",
        "sort_index", "flags", "container_sort_index", "_id"
    };

    public TimelineEntryInserter(final UriNotifier entityResolver, final DatabaseHelper2 database) {
        this.database = database;
        this.entityResolver = entityResolver;
    }

    private static String buildGroupFilter(final InsertRequest insertRequest, final TimelineIdentifier timelineIdentifier) {
        // Matches rows of the given timeline whose entity_group_id equals the request's group,
        // plus data type conditions; the anchor lookup and the shift step build on this same
        // filter.
        return ContentValueBuilder.and(timelineIdentifier.toFilter(), ContentValueBuilder.equal("entity_group_id", insertRequest.groupId), ContentValueBuilder.typeEquals("data_type", 2), ContentValueBuilder.typeEquals("data_type", 13));
    }

    private static String buildOrderBy(final InsertRequest insertRequest) {
        // Non-reversed requests sort descending, so the first row has the largest
        // container_sort_index, with ties going to the larger _id; reversed requests pick the
        // smallest.
        if (insertRequest.reversed) {
            return "container_sort_index asc, _id asc";
        }
        return "container_sort_index desc, _id desc";
    }

    private static String buildEntityFilter(final InsertRequest insertRequest, final TimelineIdentifier timelineIdentifier) {
        final String groupFilter = buildGroupFilter(insertRequest, timelineIdentifier);
        // With an entity id the anchor must be that entity's row in the group; without one, the
        // first row of the whole group under buildOrderBy is used.
        if (StringUtilsKt.isNotEmpty(insertRequest.entityId)) {
            return ContentValueBuilder.and(groupFilter, ContentValueBuilder.equal("entity_id", insertRequest.entityId));
        }
        return groupFilter;
    }

    private static EventBase createAddToModuleOperation(final GlobalObjects globalObjects, final TimelineMetadataMap timelineMetadataMap, final InsertRequest insertRequest, final ContentValues contentValues, final BaseTimelineEntry baseTimelineEntry) {
        // Every operation gets the anchor's sort_index, not a value of its own.
        return (EventBase)baseTimelineEntry.newBuilder(globalObjects, timelineMetadataMap).setType("urt_add_to_module").setGroupId(insertRequest.groupId).setSortIndex(contentValues.getAsLong("sort_index")).build();
    }

    // Moves the sort index of the group's entries that are ordered before the anchor row by two.
    private void shiftContainerSortIndexes(final ContentValues contentValues, final InsertRequest insertRequest, final TimelineIdentifier timelineIdentifier) {
        // Example, non-reversed, anchor at container_sort_index 10 with _id 5: rows at 11, or at
        // 10 with _id above 5, gain 2, so 11 becomes 13 and the new rows go in at 11. Reversed
        // requests mirror this with -2 and -1.
        final String s = insertRequest.reversed ? "-2" : "2";
        final String groupFilter = buildGroupFilter(insertRequest, timelineIdentifier);
        // Selects exactly the rows that precede the anchor under buildOrderBy's ordering, so the
        // anchor row itself is never moved.
        final String s3 = insertRequest.reversed
                ? ContentValueBuilder.and(groupFilter, ContentValueBuilder.or(ContentValueBuilder.lessThan("container_sort_index", contentValues.getAsLong("container_sort_index")), ContentValueBuilder.and(ContentValueBuilder.equal("container_sort_index", contentValues.getAsLong("container_sort_index")), ContentValueBuilder.lessThan("_id", contentValues.getAsLong("_id")))))
                : ContentValueBuilder.and(groupFilter, ContentValueBuilder.or(ContentValueBuilder.greaterThan("container_sort_index", contentValues.getAsLong("container_sort_index")), ContentValueBuilder.and(ContentValueBuilder.equal("container_sort_index", contentValues.getAsLong("container_sort_index")), ContentValueBuilder.greaterThan("_id", contentValues.getAsLong("_id")))));
        this.database.getWritableDatabase().execSQL("UPDATE " + "timeline" + " SET " + "container_sort_index" + " = " + "container_sort_index" + " + " + s + " WHERE " + s3);
    }

    private static ContentValues copyWithShiftedSortIndex(final ContentValues contentValues, final InsertRequest insertRequest) {
        // Copying keeps anchorValues unchanged, so each item gets the same offset from the anchor;
        // anchor 10 gives 11 for every item, not 11, 12, 13.
        final ContentValues contentValues2 = new ContentValues(contentValues);
        final long longValue = contentValues.getAsLong("container_sort_index");
        if (insertRequest.reversed) {
            contentValues2.put("container_sort_index", ((longValue - 1L)));
        }
        else {
            contentValues2.put("container_sort_index", ((longValue + 1L)));
        }
        // Dropping _id lets the insert take a new row id rather than the anchor's.
        contentValues2.remove("_id");
        return contentValues2;
    }

    public InsertResult insert(final InsertRequest insertRequest, final GlobalObjects globalObjects, final TimelineMetadataMap timelineMetadataMap, final TimelineResponse.TopicBuilderFactory topicBuilderFactory, final TimelineOptions timelineOptions) {
        final TimelineIdentifier build = new TimelineIdentifier.Builder().setTitle(topicBuilderFactory.title).setSubtitle(topicBuilderFactory.subtitle).setTopicId(topicBuilderFactory.topicId).build();
        final ContentValues anchorValues = new ContentValues();
        // Reads at most one row, the anchor; try-with-resources closes the cursor before any write
        // begins.
        try (final Cursor query = this.database.getReadableDatabase().query(QueryBuilder.table("timeline").columns(TimelineEntryInserter.TIMELINE_COLUMNS).where(buildEntityFilter(insertRequest, build), null).orderBy(buildOrderBy(insertRequest)).limit("1").build())) {
            if (query.moveToFirst()) {
                DbTransactions.copyRow(query, anchorValues);
            }
        }
        if (anchorValues.size() > 0) {
            final ErrorReport errorReport = new ErrorReport();
            final List<EventBase> list = MapChecks.mapList(insertRequest.items, baseTimelineEntry -> createAddToModuleOperation(globalObjects, timelineMetadataMap, insertRequest, anchorValues, baseTimelineEntry));
            final Target2.Builder builder = new Target2.Builder();
            final Target2 target2 = builder.setItems(list).setTopicId(topicBuilderFactory.topicId).setTitle(topicBuilderFactory.title).setSubtitle(topicBuilderFactory.subtitle).setEntityResolver(this.entityResolver).setOptions(timelineOptions).build();
            // A null flags column in the anchor defaults to 0; the mask category with 0x20 added
            // feeds each row's populated values, while the raw flags go to insertModuleItems.
            final int flags = (Integer)ObjectUtils.firstNonNull(new Integer[] { anchorValues.getAsInteger("flags"), 0 });
            final int maskCategory = ViewFlags.getMaskCategory(flags);
            // Runs before the transaction opens, so it is not part of it.
            this.database.mergeTimelineResults(target2, errorReport, list);
            final Database database = this.database.getWritableDatabase();
            DbTransactions.beginTransaction(database);
            try {
            if (StringUtilsKt.isNotEmpty(insertRequest.entityId)) {
                // Shifting only with an entity id is enough: without one the anchor is already the
                // first group row under buildOrderBy, so the update would match nothing.
                this.shiftContainerSortIndexes(anchorValues, insertRequest, build);
            }
            final ActionList<EventBase> create = ActionList.create();
            for (final EventBase eventBase : list) {
                final ContentValues copyWithShiftedSortIndex = copyWithShiftedSortIndex(anchorValues, insertRequest);
                copyWithShiftedSortIndex.put("entity_flattening_id", EventBase.getSubtitleText(eventBase));
                this.database.populateValues(target2, copyWithShiftedSortIndex, (maskCategory | 0x20), eventBase, eventBase.state);
                final List<NavigationItem.ItemDetails> buildFeedbackPrompts = this.database.buildFeedbackPrompts(eventBase, copyWithShiftedSortIndex);
                // A row id of 0 or less skips the module items, feedback check and notification
                // for that item and leaves it out of the result.
                final long safely = DatabaseExtensionsKt.insertSafely(database, "timeline", copyWithShiftedSortIndex);
                if (safely <= 0L) {
                    continue;
                }
                final int typeOf = TweetTypeChecker.typeOf(target2.timelineType);
                this.database.insertModuleItems(target2, typeOf, database, copyWithShiftedSortIndex, flags, (EventBase.Item)eventBase);
                if (eventBase.category != null) {
                    // Feedback prompts, built before the insert, are checked against the new row
                    // id only for items with a category.
                    this.database.checkAllEntries(database, safely, buildFeedbackPrompts);
                }
                ChangeNotifier.notifyItem(this.entityResolver, build);
                create.add(eventBase);
            }
            // Success is marked just before returning; the finally block always ends the
            // transaction, and an exception before this line ends it without the mark, so its
            // writes are rolled back.
            database.setTransactionSuccessful();
            return new InsertRequest.Result((List<EventBase>)create.toImmutableList());
            } finally {
                database.endTransaction();
            }
        }
        return new InsertRequest.Result(ActionList.empty());
    }
}
