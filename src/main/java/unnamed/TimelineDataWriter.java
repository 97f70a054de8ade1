/*
 * Writes one timeline row for a TimelineItem4 carrying ComposeDraft data: save fills the shared
 * ContentValues through fillValues, passes the item's info to updateMomentCover, then inserts into
 * the timeline table.
 */
package unnamed;

import android.content.ContentValues;

public class TimelineDataWriter {
    private final DatabaseHelper database;
    private final int groupType;
    private final SqlDatabase timelineStore;
    private final MergeCount notifier;
    private final ContentValues values;
    private final TimelineItem4 item;

    public TimelineDataWriter(DatabaseHelper database, int groupType, SqlDatabase timelineStore, MergeCount notifier, ContentValues values, TimelineItem item) {
        this.database = database;
        this.groupType = groupType;
        this.timelineStore = timelineStore;
        this.notifier = notifier;
        this.values = values;
        // The cast throws ClassCastException unless item is a TimelineItem4.
        this.item = (TimelineItem4) item;
    }

    public static void fillValues(ContentValues values, TimelineItem4 item, int groupType) {
        values.put("data_type", 20);
        values.put("display_type", item.u);
        TimelineInfo1<ComposeDraft> data = item.s;

        DataRecord localData = data.t;
        // Id columns are written only for a record with a positive id; otherwise those keys keep
        // whatever the passed-in values already held.
        if (localData != null && localData.id > 0) {
            values.put("data_id", localData.id);
            values.put("instance_data_id", data.t.id);
            values.put("data_type_group", groupType);
            values.put("data_type_tag", -1);
        }

        // The serialized data is written even when no record id was set.
        values.put("data", BlobDecoder.serialize(data, ComposeDraft.SERIALIZER));
    }

    public void save() {
        TimelineItem4 item = this.item;
        fillValues(values, item, groupType);

        database.updateMomentCover(item.s);

        // Only a positive insert result adds one visible entry.
        if (DatabaseExtensionsKt.insertSafely(timelineStore, "timeline", values) > 0) {
            notifier.addVisibleEntries(1);
        }
    }
}
