/*
 * Reads one timeline's rows from the local database and wraps them as a ShowMoreItem. The
 * factories fix type at 2 or 3, which picks primary or secondary creation in fetch. The cursor and
 * the item list are closed before fetch returns. An IOException makes fetch return null.
 */
package unnamed;

import android.database.Cursor;

import java.io.IOException;
import javax.inject.Provider;

public class TimelineFetcher2 implements ProviderHolder {
    private final ItemMapperSource cursorMapper;
    private final TimelineIdentifier timelineIdentifier;
    private final Provider<DatabaseHelper2> provider;
    private final int type;

    /**
     * Private, so only ofType3 and ofType2 create instances, and type is always 3 or 2.
     */
    private TimelineFetcher2(
        Provider<DatabaseHelper2> provider,
        TimelineIdentifier timelineIdentifier,
        int type,
        ItemMapperSource cursorMapper
    ) {
        this.provider = provider;
        this.timelineIdentifier = timelineIdentifier;
        this.type = type;
        this.cursorMapper = cursorMapper;
    }

    public static ProviderHolder ofType3(
        Provider<DatabaseHelper2> provider,
        TimelineIdentifier timelineIdentifier,
        ItemMapperSource cursorMapper) {
        return new TimelineFetcher2(provider, timelineIdentifier, 3, cursorMapper);
    }

    public static ProviderHolder ofType2(
        Provider<DatabaseHelper2> provider,
        TimelineIdentifier timelineIdentifier,
        ItemMapperSource cursorMapper) {
        return new TimelineFetcher2(provider, timelineIdentifier, 2, cursorMapper);
    }

    @Override
    public ShowMoreItem fetch() {
        try {
            // fetch queries the database, so it checks first that it is not on the main thread.
            Assertions.assertNotMainThread();
            // Limits the identifier's own selection to rows with timeline_data_type 14.
            String selection =
                SelectionUtils.and(
                    timelineIdentifier.getSelection(),
                    SelectionUtils.equalTo("timeline_data_type", 14));
            try (Cursor cursor =
                     provider
                         .get()
                         .getDatabase()
                         .query(
                             QueryBuilder
                                 .forTable("timeline_view")
                                 .columns(CursorColumns.PROJECTION)
                                 .where(selection, null)
                                 .orderBy(
                                     "status_groups_preview_draft_id DESC, timeline_sort_index DESC, "
                                         + "timeline_container_sort_index ASC, timeline_updated_at DESC, _id ASC"
                                 )
                                 .build());) {
                // Both resources close, list first and then cursor, as soon as the switch returns,
                // so the ShowMoreItem is built while the rows are still open.
                try (ItemList4<TimelineItem5> items =
                         new TimelineCursorList(
                             cursor,
                             (CursorMapper2) ObjectUtils.cast(cursorMapper));) {
                    switch (type) {
                        case 2:
                            return ShowMoreItemFactory.createPrimary(items);
                        case 3:
                            return ShowMoreItemFactory.createSecondary(items);
                        default:
                            return null;
                    }
                }
            }
        } catch (IOException ignored) {

        }
        return null;
    }
}
