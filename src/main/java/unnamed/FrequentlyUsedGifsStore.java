/*
 * Keeps a per-user table of GIF usage from draft attachments. Each row holds the media url, a
 * usage count, a timestamp and the serialized MessageRecord. Reads return rows used at least
 * minQualifyingCount times, highest count first and newest first on ties. recordUsages merges a
 * batch into the table: rows already present gain the batch's count and a new timestamp, and
 * unseen media get new rows. trimOldEntries then deletes the oldest rows beyond maxStoreCount. All
 * three limits come from the user's feature switches.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.HashMap;
import java.util.List;

public class FrequentlyUsedGifsStore {
    private final DraftDatabase database;
    private final int maxDisplayCount;
    private final int maxStoreCount;
    private final int minQualifyingCount;

    /**
     * Returns the instance held by the user's graph instead of building a new one.
     */
    public static FrequentlyUsedGifsStore forUser(UserIdentifier userIdentifier) {
        return UserGraphs.get(userIdentifier).getFrequentlyUsedGifsStore();
    }

    public FrequentlyUsedGifsStore(DraftDatabase draftDatabase, UserIdentifier userIdentifier) {
        this.database = draftDatabase;
        // Defaults apply when a switch is unset: a row needs at least 2 uses to be shown.
        this.minQualifyingCount = FeatureSwitches.forUser(userIdentifier).getInt("android_frequently_used_gifs_min_qualifying_count", 2);
        // At most 10 rows are returned by getFrequentlyUsedGifs by default.
        this.maxDisplayCount = FeatureSwitches.forUser(userIdentifier).getInt("android_frequently_used_gifs_max_display_count", 10);
        // The table keeps 2 rows by default, enforced by trimOldEntries.
        this.maxStoreCount = FeatureSwitches.forUser(userIdentifier).getInt("android_frequently_used_gifs_max_store_count", 2);
    }

    public List<MessageRecord> getFrequentlyUsedGifs() {
        ActionList arrayList = ActionList.builder();
        ModelQuery query = ((ModelQuery.Builder) ((ModelQuery.Builder) ((ModelQuery.Builder) new ModelQuery.Builder().where(ContentValueBuilder.whereAtLeast("gif_usage_count", this.minQualifyingCount))).orderBy("gif_usage_count DESC, time_stamp DESC")).limit(String.valueOf(this.maxDisplayCount))).build();
        ObservableStore store = this.database.getSchemaSession().readerFor(FrequentlyUsedGifsSchema.class).getStore();
        try (ModelCursor cursor = store.getStreamFor(query)) {
            while (cursor.moveToNext()) {
                // Each row's media column is deserialized back into the MessageRecord that
                // recordUsages stored.
                arrayList.add((MessageRecord) SerializationUtils.deserialize(((FrequentlyUsedGifsSchema.Row) cursor.getRow()).getMedia(), MessageRecord.SERIALIZER));
            }
            // Callers get null, not an empty list, when no row qualifies.
            return arrayList.isEmpty() ? null : (List) arrayList.build();
        }
    }

    public GifCategory getFrequentlyUsed(String str) {
        ModelQuery query = ((ModelQuery.Builder) ((ModelQuery.Builder) new ModelQuery.Builder().where(ContentValueBuilder.whereAtLeast("gif_usage_count", this.minQualifyingCount))).orderBy("gif_usage_count DESC, time_stamp DESC")).build();
        ObservableStore store = this.database.getSchemaSession().readerFor(FrequentlyUsedGifsSchema.class).getStore();
        try (ModelCursor cursor = store.getStreamFor(query)) {
            // Only the top row is read; with no row at or above minQualifyingCount the result is
            // null.
            if (!cursor.moveToFirst()) {
                return null;
            }
            MessageRecord messageRecord = SerializationUtils.deserialize(((FrequentlyUsedGifsSchema.Row) cursor.getRow()).getMedia(), MessageRecord.SERIALIZER);
            // The category carries that record's items and header, with str as its first argument.
            return new GifCategory(str, "frequently_used", messageRecord.items, messageRecord.header);
        }
    }

    private static String getMediaUrl(DraftAttachment draftAttachment) {
        return draftAttachment.mediaUrl.toString();
    }

    public void recordUsage(DraftAttachment draftAttachment) {
        recordUsages(ActionList.listOf(draftAttachment));
    }

    public void recordUsages(List<DraftAttachment> list) {
        SchemaSession session = this.database.getSchemaSession();
        ObservableStore store = session.readerFor(FrequentlyUsedGifsSchema.class).getStore();
        MediaController writer = session.writerFor(FrequentlyUsedGifsSchema.Writer.class).open();
        // Maps mediaRecord.url to its occurrences in this batch; it also supplies the starting
        // count for new rows below.
        HashMap hashMap = new HashMap();
        // Only rows whose found_media_url is among the batch's mediaUrl strings are read; the
        // cursor is closed in the finally below even if an update fails.
        ModelCursor cursor = store.getStreamFor(((ModelQuery.Builder) new ModelQuery.Builder().where(ContentValueBuilder.whereIn("found_media_url", MapChecks.map(list, draftAttachment -> getMediaUrl(draftAttachment))))).build());
        // Count how often each media url occurs in this batch
        for (DraftAttachment draftAttachment : list) {
            MessageRecord messageRecord = draftAttachment.mediaRecord;
            if (messageRecord != null) {
                if (hashMap.containsKey(messageRecord.url)) {
                    hashMap.put(draftAttachment.mediaRecord.url, Integer.valueOf(((Integer) hashMap.get(draftAttachment.mediaRecord.url)).intValue() + 1));
                } else {
                    hashMap.put(draftAttachment.mediaRecord.url, 1);
                }
            }
        }
        ActionList storedUrls = ActionList.builder();
        try {
            if (cursor.moveToFirst()) {
                do {
                    // Existing rows add this batch's count to their usage count and get a fresh
                    // timestamp. A row matched by an attachment without a mediaRecord, or whose
                    // mediaRecord.url differs from its mediaUrl, has no count here and adds 0.
                    FrequentlyUsedGifsSchema.Row row = (FrequentlyUsedGifsSchema.Row) cursor.getRow();
                    // Example: a stored row with count 3 whose url appears twice in the batch is
                    // written back with count 5.
                    Integer batchCount = (Integer) hashMap.get(row.getMediaUrl());
                    ((FrequentlyUsedGifsSchema.Writer.Values) writer.reset).setTimestamp(Clock3.now());
                    ((FrequentlyUsedGifsSchema.Writer.Values) writer.reset).setUsageCount(row.getUsageCount() + (batchCount == null ? 0 : batchCount.intValue()));
                    writer.bindStrings(ContentValueBuilder.whereEquals("found_media_url"), row.getMediaUrl());
                    // Remembering the urls updated here keeps the insert step from adding a second
                    // row for them.
                    storedUrls.add(row.getMediaUrl());
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        List list2 = (List) storedUrls.build();
        ActionList newRecords = ActionList.builder();
        for (DraftAttachment draftAttachment2 : list) {
            // Attachments without a mediaRecord never create rows, and those whose mediaUrl
            // matched an existing row are skipped.
            if (!(draftAttachment2.mediaRecord == null || list2.contains(draftAttachment2.mediaUrl.toString()))) {
                newRecords.add(draftAttachment2.mediaRecord);
            }
        }
        // New rows take their usage count from the batch tally keyed by mediaRecord.url and are
        // stamped with the current time.
        for (MessageRecord messageRecord2 : (List<MessageRecord>) newRecords.build()) {
            ((FrequentlyUsedGifsSchema.Writer.Values) writer.reset).setMediaUrl(messageRecord2.url).setTimestamp(Clock3.now()).setUsageCount((Integer) hashMap.get(messageRecord2.url)).setMedia(SerializationUtils.serialize(messageRecord2, MessageRecord.SERIALIZER));
            writer.getPosition();
        }
        // Trimming runs after every batch, cutting the table back to maxStoreCount rows by age.
        trimOldEntries();
    }

    public void recordFound(String str) {
        // Deletes the row whose found_media_url equals str.
        this.database.getSchemaSession().writerFor(FrequentlyUsedGifsSchema.Writer.class).delete(ContentValueBuilder.whereEquals("found_media_url"), str);
    }

    public void trimOldEntries() {
        SchemaSession session = this.database.getSchemaSession();
        ObservableStore store = session.readerFor(FrequentlyUsedGifsSchema.class).getStore();
        Buildable2 entries = session.writerFor(FrequentlyUsedGifsSchema.Writer.class);
        int count = store.getCount();
        int i = this.maxStoreCount;
        int i2 = 0;
        // Excess is the row count minus maxStoreCount, floored at 0. For example, 5 rows with a
        // maximum of 2 gives 3, so the three earliest-stamped rows are deleted below.
        if (count - i > 0) {
            i2 = store.getCount() - i;
        }
        // Ascending time_stamp puts the least recently used rows first, since every recorded use
        // refreshes the timestamp.
        ModelCursor streamFor = store.getStreamFor(((ModelQuery.Builder) ((ModelQuery.Builder) new ModelQuery.Builder().orderBy("time_stamp")).limit(String.valueOf(i2))).build());
        try {
            while (streamFor.moveToNext()) {
                entries.delete(ContentValueBuilder.whereEquals("found_media_url"), ((FrequentlyUsedGifsSchema.Row) streamFor.getRow()).getMediaUrl());
            }
        } finally {
            streamFor.close();
        }
    }
}
