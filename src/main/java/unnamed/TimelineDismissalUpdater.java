/*
 * Writes the dismissal state of rows in the timeline table and notifies observers when rows
 * change. dismissEntity is the entry point: inside one database transaction it stores the
 * serialized dismiss reason and the dismissed flag. For dismissType 2 it writes across the entry's
 * whole group; otherwise it writes the entry's own row, and refreshDismissal then adjusts the rest
 * of the group in a schema transaction. It returns the group id or entity id when rows changed,
 * else null.
 */
package unnamed;

import android.content.ContentValues;

public class TimelineDismissalUpdater {
    private final TimelineDatabaseHelper dbHelper;

    private TimelineDismissalUpdater(TimelineDatabaseHelper databaseHelper) {
        this.dbHelper = databaseHelper;
    }

    // Updates the other entries of the entry's group after its dismissal state changed.
    private void refreshDismissal(TimelineEntry timelineEntry, int dismissed) {
        SchemaSession schema = this.dbHelper.getSchema();
        TimelineIdentifier identifier = TimelineIdentifier.from(timelineEntry);
        Database writableDatabase = this.dbHelper.getWritableDatabase();
        try (SchemaTransaction transaction = schema.beginTransaction()) {
            boolean undismiss = false;
            if (dismissed == 0) {
                undismiss = true;
            }
            ItemContent content = timelineEntry.getContent();
            if (!undismiss) {
                // Looks for rows in the group that are neither dismissed nor dispensable; the
                // group is collapsed only when none remain.
                try (QueryCursor cursor = schema.getTable(MediaRecord.class).getReader().query(((ModelQueryBuilder) new ModelQueryBuilder().where(ContentValueBuilder.and(identifier.getSelection(), ContentValueBuilder.equal("entity_group_id", content.entityGroupId), ContentValueBuilder.equal("dismissed", 0), ContentValueBuilder.equal("is_dispensable", 0), identifier.getSelection()))).build())) {
                    if (!cursor.moveToFirst()) {
                        // With none left, every other row of the group is set to dismissed 2, and
                        // the non-dispensable ones among them are then deleted.
                        String selection = ((ModelQuery) ((ModelQueryBuilder) new ModelQueryBuilder().where(ContentValueBuilder.and(identifier.getSelection(), ContentValueBuilder.equal("entity_group_id", content.entityGroupId), ContentValueBuilder.notEqual("entity_id", content.entityId), identifier.getSelection()))).build()).selection;
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("dismissed", 2);
                        writableDatabase.update("timeline", 0, contentValues, selection, null);
                        writableDatabase.delete("timeline", ContentValueBuilder.and(identifier.getSelection(), ContentValueBuilder.notEqual("entity_id", content.entityId), ContentValueBuilder.equal("entity_group_id", content.entityGroupId), ContentValueBuilder.equal("is_dispensable", 0)), null);
                    }
                }
            } else {
                // Undismissing resets every dispensable row of the group, including the entry's
                // own row if it is dispensable.
                ContentValues contentValues = new ContentValues();
                contentValues.put("dismissed", 0);
                writableDatabase.update("timeline", 0, contentValues, ((ModelQuery) ((ModelQueryBuilder) new ModelQueryBuilder().where(ContentValueBuilder.and(ContentValueBuilder.equal("entity_group_id", content.entityGroupId), ContentValueBuilder.equal("is_dispensable", 1), identifier.getSelection()))).build()).selection, null);
            }
            transaction.setSuccessful();
        }
    }

    public static TimelineDismissalUpdater of(TimelineDatabaseHelper databaseHelper) {
        return new TimelineDismissalUpdater(databaseHelper);
    }

    /**
     * Deletes rows of the entry's group whose dismissed value is 1; the group id is bound as the
     * selection argument.
     */
    private static int deleteDismissedEntry(Database database, TimelineEntry timelineEntry) {
        String groupId = timelineEntry.getGroupId();
        TimelineIdentifier identifier = TimelineIdentifier.from(timelineEntry);
        return database.delete("timeline", ContentValueBuilder.and(identifier.getSelection(), ContentValueBuilder.equalArg("entity_group_id"), ContentValueBuilder.equal("dismissed", 1)), new String[]{groupId});
    }

    /**
     * Updates the other rows of the entry's group (same group id, different entity id);
     * contentValues still carries dismiss_reason, so those rows get it too.
     */
    private static int updateEntityDismissed(TimelineEntry timelineEntry, int dismissed, Database database, ContentValues contentValues) {
        TimelineIdentifier identifier = TimelineIdentifier.from(timelineEntry);
        contentValues.put("dismissed", Integer.valueOf(dismissed));
        return database.update("timeline", 0, contentValues, ContentValueBuilder.and(identifier.getSelection(), ContentValueBuilder.equalArg("entity_group_id"), ContentValueBuilder.notEqualArg("entity_id")), new String[]{timelineEntry.getGroupId(), timelineEntry.getEntityId()});
    }

    /**
     * Updates the entry's own row, matched by both group id and entity id, and returns the number
     * of rows changed.
     */
    private static int updateGroupDismissed(TimelineEntry timelineEntry, int dismissed, Database database, ContentValues contentValues) {
        TimelineIdentifier identifier = TimelineIdentifier.from(timelineEntry);
        contentValues.put("dismissed", Integer.valueOf(dismissed));
        return database.update("timeline", 0, contentValues, ContentValueBuilder.and(identifier.getSelection(), ContentValueBuilder.equalArg("entity_group_id"), ContentValueBuilder.equalArg("entity_id")), new String[]{timelineEntry.getGroupId(), timelineEntry.getEntityId()});
    }

    public String dismissEntity(TimelineEntry timelineEntry, boolean dismiss, DismissInfo dismissInfo, int dismissType, UriNotifier uriNotifier, boolean undoable) {
        int count;
        String str;
        Database writableDatabase = this.dbHelper.getWritableDatabase();
        DbTransactions.begin(writableDatabase);
        try {
            // One ContentValues is shared by every update: dismiss_reason stays set, while each
            // helper's put replaces the dismissed value written before.
            ContentValues contentValues = new ContentValues(2);
            contentValues.put("dismiss_reason", TimelineDatabaseHelper.serializeToBytes(dismissInfo, DismissInfo.SERIALIZER));
            // Undoable dismissals store 1 and others store 2; only rows with 1 are removed by
            // deleteDismissedEntry on a later group dismissal.
            int dismissedValue = 1;
            if (!undoable) {
                dismissedValue = 2;
            }
            if (dismissType == 2) {
                // entries of the group that are already dismissed are removed before the new state is written
                int updated = 0;
                if (dismiss) {
                    updated += deleteDismissedEntry(writableDatabase, timelineEntry);
                }
                updated += updateGroupDismissed(timelineEntry, dismiss ? dismissedValue : 0, writableDatabase, contentValues);
                // For an undoable group dismissal, the entry's row gets 1 and the rest of the
                // group gets 2; undismissing sets both to 0. The count sums the deletions and both
                // updates.
                count = updated + updateEntityDismissed(timelineEntry, dismiss ? 2 : 0, writableDatabase, contentValues);
                str = null;
                if (count > 0) {
                    str = timelineEntry.getGroupId();
                }
            } else {
                int updated = updateGroupDismissed(timelineEntry, dismiss ? dismissedValue : 0, writableDatabase, contentValues);
                if (updated > 0) {
                    // The group is refreshed only when the entry's row changed and the entry has a
                    // group id.
                    if (StringUtilsKt.isNotEmpty(timelineEntry.getGroupId())) {
                        refreshDismissal(timelineEntry, dismiss ? dismissedValue : 0);
                    }
                    str = timelineEntry.getEntityId();
                } else {
                    str = null;
                }
                count = updated;
            }
            writableDatabase.setTransactionSuccessful();
        } finally {
            // The transaction is closed even on failure; setTransactionSuccessful is reached only
            // when every step above succeeded.
            writableDatabase.endTransaction();
        }
        // Observers are notified after the transaction ends, and only when at least one row was
        // deleted or updated.
        if (count > 0 && uriNotifier != null) {
            ChangeNotifier.notifyDefault(uriNotifier);
        }
        return str;
    }
}
