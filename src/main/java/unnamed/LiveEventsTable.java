/*
 * Defines the SQLite table live_events: its CREATE TABLE statement, eighteen column definitions,
 * one index on event_id and a dependency collection. Rows are read through
 * LiveEventsCursorFactory, which wraps each Android Cursor in a LiveEventCursor that exposes the
 * current row as JoinCommunityState.Content. Each getter reads a fixed column position and decodes
 * BLOB columns with ByteSerializer. Those positions follow the order of COLUMN_NAMES, which is
 * also the projection the factory reports, so COLUMN_NAMES, COLUMNS, the SQL and the getters must
 * change together. The factory is built in the constructor and returns this table as its session.
 */
package unnamed;

import android.database.Cursor;

import java.util.Collection;
import java.util.List;

public final class LiveEventsTable extends BaseEntityTable implements JoinCommunityState
{
    private static final Collection<Class<? extends TypeNode>> DEPENDENCIES = SetBuilder.<Class<? extends TypeNode>>create();
    /**
     * The only index is on event_id. The SQL declares that column UNIQUE ON CONFLICT REPLACE, so
     * inserting a row with an event_id that already exists replaces the old row instead of
     * failing.
     */
    private static final TableIndex[] INDEXES = new TableIndex[] {
            new TableIndex("live_events_event_id_index", "CREATE INDEX live_events_event_id_index ON live_events (\n\tevent_id\n);")
    };
    /**
     * The order matches COLUMN_NAMES and the SQL. Nullability mirrors the SQL: _id, event_id,
     * timelines, refresh_rate, updated_at, sensitive and social_context are not nullable.
     * SERIALIZABLE columns are BLOB in SQL, and BOOLEAN is stored as INTEGER.
     */
    private static final ColumnDefinition[] COLUMNS = new ColumnDefinition[] {
            new ColumnDefinition.Builder().setIncluded(true).setName("_id").setNullable(false).setType(ColumnType.LONG).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("event_id").setNullable(false).setType(ColumnType.STRING).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("title").setNullable(true).setType(ColumnType.STRING).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("hashtag").setNullable(true).setType(ColumnType.STRING).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("timelines").setNullable(false).setType(ColumnType.SERIALIZABLE).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("carousel_items").setNullable(true).setType(ColumnType.SERIALIZABLE).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("refresh_rate").setNullable(false).setType(ColumnType.INTEGER).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("timeline_id").setNullable(true).setType(ColumnType.STRING).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("updated_at").setNullable(false).setType(ColumnType.LONG).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("live_sports_score").setNullable(true).setType(ColumnType.SERIALIZABLE).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("reminder_subscription").setNullable(true).setType(ColumnType.SERIALIZABLE).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("user_attribution").setNullable(true).setType(ColumnType.SERIALIZABLE).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("category").setNullable(true).setType(ColumnType.STRING).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("short_title").setNullable(true).setType(ColumnType.STRING).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("description").setNullable(true).setType(ColumnType.STRING).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("date_time_stamp").setNullable(true).setType(ColumnType.STRING).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("sensitive").setNullable(false).setType(ColumnType.BOOLEAN).build(),
            new ColumnDefinition.Builder().setIncluded(true).setName("social_context").setNullable(false).setType(ColumnType.SERIALIZABLE).build()
    };
    /**
     * Index i here is the cursor position LiveEventCursor reads; for example, 4 is timelines and
     * 17 is social_context. Reordering this array shifts the meaning of every getter.
     */
    private static final String[] COLUMN_NAMES = new String[] {
            "_id", "event_id", "title", "hashtag", "timelines", "carousel_items", "refresh_rate", "timeline_id", "updated_at", "live_sports_score",
            "reminder_subscription", "user_attribution", "category", "short_title", "description", "date_time_stamp", "sensitive", "social_context"
    };
    private final CursorFactory<JoinCommunityState.Content> cursorFactory;

    @InjectedConstructor
    public LiveEventsTable(Database2 database)
    {
        super(database);

        // This runs after super(database), so the inherited database field is already set. The
        // factory is a non-static inner class and keeps a reference to this table.
        cursorFactory = new LiveEventsCursorFactory(this.database);
    }

    /**
     * Returns the shared static array itself; the inner factory returns this same array.
     */
    static String[] getColumnNames()
    {
        return COLUMN_NAMES;
    }

    public final String getCreateTableSql()
    {
        // refresh_rate defaults to 20 when an insert omits it. _id INTEGER PRIMARY KEY makes _id
        // the SQLite rowid.
        return "CREATE TABLE live_events (\n\t_id INTEGER PRIMARY KEY,\n\tevent_id TEXT UNIQUE ON CONFLICT REPLACE NOT NULL,\n\ttitle TEXT /*NULLABLE*/,\n\thashtag TEXT /*NULLABLE*/,\n\ttimelines BLOB NOT NULL,\n\tcarousel_items BLOB /*NULLABLE*/,\n\trefresh_rate INTEGER NOT NULL DEFAULT 20,\n\ttimeline_id TEXT /*NULLABLE*/,\n\tupdated_at INTEGER NOT NULL,\n\tlive_sports_score BLOB /*NULLABLE*/,\n\treminder_subscription BLOB /*NULLABLE*/,\n\tuser_attribution BLOB /*NULLABLE*/,\n\tcategory TEXT /*NULLABLE*/,\n\tshort_title TEXT /*NULLABLE*/,\n\tdescription TEXT /*NULLABLE*/,\n\tdate_time_stamp TEXT /*NULLABLE*/,\n\tsensitive INTEGER NOT NULL,\n\tsocial_context BLOB NOT NULL\n);";
    }

    public final ColumnDefinition[] getColumns()
    {
        return COLUMNS;
    }

    public final String getName()
    {
        return "live_events";
    }

    public final TableIndex[] getIndexes()
    {
        return INDEXES;
    }

    protected final Collection<Class<? extends TypeNode>> getDependencies()
    {
        return DEPENDENCIES;
    }

    public final CursorFactory<JoinCommunityState.Content> getCursorFactory()
    {
        return cursorFactory;
    }

    /**
     * Holds no copies of the data: every call reads the wrapped cursor's current row, so results
     * follow cursor moves. Each BLOB getter deserializes again on every call.
     */
    private static final class LiveEventCursor implements JoinCommunityState.Content
    {
        private final Cursor cursor;

        private LiveEventCursor(Cursor cursor)
        {
            this.cursor = cursor;
        }

        public String getSubtitle()
        {
            // Position 1 is event_id, which is NOT NULL in the schema.
            return Preconditions2.checkNotNull(cursor.getString(1));
        }

        public String getButtonText()
        {
            // Position 12 is category.
            return cursor.getString(12);
        }

        public List<MediaItem> getMembers()
        {
            // Position 5 is carousel_items, a nullable BLOB. Unlike timelines and social_context,
            // it has no checkNotNull wrapper.
            return ByteSerializer.deserialize(cursor.getBlob(5), LiveEventSerializers.carouselItemsSerializer());
        }

        public String getImageUrl()
        {
            // Position 7 is timeline_id.
            return cursor.getString(7);
        }

        public UserAttribution getCommunity()
        {
            // Position 11 is user_attribution.
            return ByteSerializer.deserialize(cursor.getBlob(11), UserAttribution.SERIALIZER);
        }

        public ReminderSubscription getAction()
        {
            // Position 10 is reminder_subscription.
            return ByteSerializer.deserialize(cursor.getBlob(10), ReminderSubscription.SERIALIZER);
        }

        public String getCommunityId()
        {
            // Position 15 is date_time_stamp.
            return cursor.getString(15);
        }

        public String getLabel()
        {
            // Position 3 is hashtag.
            return cursor.getString(3);
        }

        public List<SocialContextItem> getAdmins()
        {
            // Position 17 is social_context, a NOT NULL BLOB.
            return Preconditions2.checkNotNull(ByteSerializer.deserialize(cursor.getBlob(17), LiveEventSerializers.socialContextSerializer()));
        }

        public String getBannerUrl()
        {
            // Position 13 is short_title.
            return cursor.getString(13);
        }

        public String getDescription()
        {
            // Position 14 is description.
            return cursor.getString(14);
        }

        public String getTitle()
        {
            // Position 2 is title.
            return cursor.getString(2);
        }

        public List<EventTimeline> getRules()
        {
            // Position 4 is timelines, a NOT NULL BLOB.
            return Preconditions2.checkNotNull(ByteSerializer.deserialize(cursor.getBlob(4), LiveEventSerializers.timelinesSerializer()));
        }

        public boolean isJoinable()
        {
            // Position 16 is sensitive. Only a stored 1 gives true; 0, 2 or any other value gives
            // false.
            return cursor.getInt(16) == 1;
        }

        public int getMemberCount()
        {
            // Position 6 is refresh_rate.
            return cursor.getInt(6);
        }

        public LiveSportsScore getStatus()
        {
            // Position 9 is live_sports_score.
            return ByteSerializer.deserialize(cursor.getBlob(9), LiveSportsScore.serializer);
        }
    }

    private final class LiveEventsCursorFactory extends CursorFactory<JoinCommunityState.Content>
    {
        @InjectedConstructor
        public LiveEventsCursorFactory(Database2 database)
        {
            super(database);
        }

        public final Cursor2<JoinCommunityState.Content> wrapCursor(Object cursor)
        {
            // The raw object is cast to Cursor twice: once for the row view and once for
            // CursorResult to hold. A non-Cursor argument throws ClassCastException.
            return new CursorResult<>(new LiveEventCursor((Cursor) cursor), (Cursor) cursor);
        }

        public final String[] getColumnNames()
        {
            return LiveEventsTable.getColumnNames();
        }

        protected final <T extends Session> T createSession()
        {
            // Returns the enclosing table through an unchecked cast to the caller's T, which is
            // why this class cannot be static.
            return (T) ObjectUtils.cast(LiveEventsTable.this);
        }
    }
}
