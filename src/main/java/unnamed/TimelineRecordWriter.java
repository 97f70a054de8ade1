/*
 * Persists the timeline record held by the event into the timeline table, and raises the
 * notifier's visible-entry count when a row is inserted. putTimelineData writes the type tag and
 * serialized payload into the shared ContentValues, which saveTimeline then inserts.
 */
package unnamed;

import android.content.ContentValues;

public class TimelineRecordWriter {
    private final Database database;

    private final ContentValues values;

    private final EventBase hsoSource;

    private final MergeCount notifier;

    public TimelineRecordWriter(Database database, MergeCount notifier, ContentValues values, EventBase hsoSource) {
        this.database = database;
        this.notifier = notifier;
        this.values = values;
        this.hsoSource = hsoSource;
    }

    public static void putTimelineData(ContentValues values, TimelineRecord data) {
        values.put("data_type", 19);
        values.put("data", ByteSerializer.serialize(data.payload, TimelineRecordSerializers.PAYLOAD));
    }

    public void saveTimeline() {
        TimelineRecord data = (TimelineRecord) TypeCasts.cast(this.hsoSource);
        putTimelineData(this.values, data);
        long insertedId = DatabaseExtensionsKt.insertSafely(this.database, "timeline", this.values);
        // Only a positive row id counts as an insert; zero or a negative id leaves the count
        // unchanged.
        if (insertedId > 0L) {
            this.notifier.addVisibleEntries(1);
        }
    }
}
