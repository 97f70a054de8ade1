/*
 * Manages a per-user SQLite database on top of a schema-driven base class. The constructor opens a
 * file named from the user id. Before the schema check it deletes that database if the stored
 * last-open time is at least 30 days old, then records the current time. Static helpers fill
 * ContentValues with serialized status or paging data, decide whether an entry is inserted, and
 * read the highest status id in a fixed range.
 */
package unnamed;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.twitter.database.schema.TwitterSchema;
import com.twitter.util.user.UserIdentifier;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

public class DatabaseHelper2 extends SchemaDatabaseHelper<TwitterSchema> implements Lifecycle {

    /**
     * Rows must match a timeline type from the checker, data type 1 and the data id condition, and
     * have a group status id that is either "0" or null.
     */
    private static final String PROJECTION = ContentValueBuilder.and(
            SqlSelection.in("timeline_type", TweetTypeChecker.timelineTypes()),
            SqlSelection.equalTo("timeline_data_type", 1),
            SqlSelection.valueCondition("timeline_data_id", "0"),
            ContentValueBuilder.or(SqlSelection.equalTo("status_groups_g_status_id", "0"),
                    ContentValueBuilder.isNull("status_groups_g_status_id")));

    private static final ModelQuery BASE_QUERY =
            new ModelQuery.Builder().where(PROJECTION).build();

    private static final Set<Integer> EXCLUDED_DATA_TYPES = SetBuilder.of(13);

    private static final int[] DATA_TYPES = {20, 42};

    /**
     * Thirty days, which is 2,592,000,000 ms. A database last opened at least this long ago is
     * deleted on construction.
     */
    static final long RETENTION_MILLIS = TimeUnit.DAYS.toMillis(30L);

    public final Observer<StatusEvent> eventBus;
    private final Scheduler fetchScheduler;
    private final ResultCache dbProvider;
    private final Context context6;
    private final MetricsRegistry dataStore;
    private final UserIdentifier userIdentifier2;
    private final Preferences preferences;
    private final SearchDbHelper configStore;
    private final SystemClock2 clock = SystemClock2.get();
    private final AtomicLong lastSortIndex = new AtomicLong(0L);
    public Set<Observer2> observers;

    public DatabaseHelper2(Context context, UserIdentifier userIdentifier, Observer<StatusEvent> eventBus, Preferences preferences,
                           MetricsRegistry dataStore, ResultCache dbProvider,
                           Scheduler fetchScheduler, SqliteHelper.Factory factory, Enabled enabled,
                           SearchDbHelper configStore) {
        super(context, TwitterSchema.class, getDbFileName(userIdentifier), 64, factory, userIdentifier, enabled);

        this.context6 = context;
        this.userIdentifier2 = userIdentifier;
        this.eventBus = eventBus;
        this.dataStore = dataStore;
        this.dbProvider = dbProvider;
        this.fetchScheduler = fetchScheduler;
        this.preferences = preferences;
        this.configStore = configStore;

        // This check must run before saveLastOpenedTime, because once the stamp is overwritten the
        // elapsed time is zero and no reset happens. The reset is logged only when deleteDatabase
        // reports a removal.
        if (isDatabaseStale() && context.deleteDatabase(getDatabaseName())) {
            DbEventLogger.logDbEvent("", "database_reset");
        }

        // Each construction restarts the 30-day window.
        saveLastOpenedTime();
        checkSchema();
    }

    public static void putPagingContext(ContentValues cv, PromotedTweetInfo ptc) {
        // A null value is written as SQL NULL rather than left out, so the "pc" column is always
        // set.
        if (ptc != null) {
            cv.put("pc", ByteSerializer.serialize(ptc, PromotedTweetInfo.SERIALIZER));
        } else {
            cv.putNull("pc");
        }
    }

    private static boolean shouldInsert(Target2 target, ItemBinderMatchers dataMap, EventBase key) {
        // Entries with content are always inserted. Empty ones are inserted only when the key is
        // absent from the built map.
        return !MapChecks.isEmpty(target.content) || !dataMap.build().containsKey(key);
    }

    private static void putStatusData(ContentValues cv, BuilderViewHost uiStatus) {
        // Tags the row as data type 40 to match the serializer used for "data".
        cv.put("data_type", Integer.valueOf(40));
        cv.put("data", ByteSerializer.serialize(uiStatus.model, DataFormat.SERIALIZER));
    }

    // Highest status id inside the fixed id window, or the window's lower bound if none is stored.
    private static long queryMaxStatusId(Database db) {
        Cursor cursor = db.query(QueryBuilder.table("statuses").columns(new String[]{"MAX(status_id)"})
                .where("status_id>2954391679 AND status_id<2954491679", null).build());
        // An empty range, a null cursor or a NULL MAX all leave the lower bound. Android's getLong
        // reads NULL as 0, which the max discards.
        long maxId = 2954391679L;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    maxId = Math.max(maxId, cursor.getLong(0));
                }
            } finally {
                // The finally block releases the cursor even if reading throws.
                cursor.close();
            }
        }
        return maxId;
    }

    private boolean isDatabaseStale() {
        long now = this.clock.currentTimeMillis();
        // When no time is stored, the default is now, so the difference is 0 and a first open is
        // never stale. A stamp 31 days old gives 31 ≥ 30, so the database is stale.
        return now - this.preferences.getLong("last_time_database_opened_key", now) >= RETENTION_MILLIS;
    }

    private void saveLastOpenedTime() {
        preferences.edit()
                .putLong("last_time_database_opened_key", clock.currentTimeMillis())
                .apply();
    }

    public static String buildDbFileName(long userId, int version) {
        // For example, user 12 with version 61 gives "12-61.db".
        return userId + "-" + version + ".db";
    }

    public static String getDbFileName(UserIdentifier identifier) {
        return buildDbFileName(identifier.getId(), 61);
    }


}
