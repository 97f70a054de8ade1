/*
 * Turns a cursor from a supplier into a collection of timeline items. create checks the raw cursor
 * and registers the content observer. It then wraps the cursor in a TimelineCursor capped at the
 * given item count and prepares it between the listener's start and end callbacks. Finally it
 * attaches the notification URI and passes the cursor to createItemCollectionFromCursor. That
 * method pairs the cursor with the hydrator given to the constructor, which turns rows into
 * TimelineItem values.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public class TimelineItemCollectionCreator implements ItemCollectionCreator {

    public static final class Companion {
    }

    @NonNull
    public static final Companion Companion = new Companion();

    public TimelineItemCollectionCreator(@NonNull ContentResolver contentResolver, @NonNull Uri notificationUri, @NonNull TimelineItemHydrator timelineItemHydrator) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(notificationUri, "notificationUri");
        Intrinsics.checkNotNullParameter(timelineItemHydrator, "timelineItemHydrator");
        this.contentResolver = contentResolver;
        this.notificationUri = notificationUri;
        this.timelineItemTransformer = timelineItemHydrator;
    }

    @Override
    @NonNull
    public final ItemCollection<TimelineItem> create(@NonNull ValueSupplier<Cursor> cursorSupplier, int limit, @NonNull ContentObserver contentObserver, int resultLimit, @Nullable CursorPreparationListener listener) {
        Intrinsics.checkNotNullParameter(contentObserver, "contentObserver");
        Log.i("TimelineItemCollectionCreator", "TimelineItemCollectionCreator#invokeWithCursor");
        // The supplier must return a non-null cursor; a null result fails the Kotlin null check
        // here.
        Object cursorValue = cursorSupplier.get();
        Intrinsics.checkNotNullExpressionValue(cursorValue, "cursorSupplier.get()");
        Cursor rawCursor = (Cursor) cursorValue;

        try {
            // getCount and observer registration can throw, and on any RuntimeException the raw
            // cursor is closed before the error is logged and rethrown, so it is not left open.
            rawCursor.getCount();
            rawCursor.registerContentObserver(contentObserver);
        } catch (RuntimeException e) {
            rawCursor.close();
            Log.e("TimelineItemCollectionCreator", "TimelineItemCollectionCreator#rawCursor", e);
            throw e;
        }

        Log.i("TimelineItemCollectionCreator", "TimelineItemCollectionCreator#createTimelineCursor");
        TimelineCursor timelineCursor = new TimelineCursor(rawCursor);
        // limit caps the TimelineCursor, while resultLimit is passed separately to the collection;
        // zero is accepted and negative values are rejected.
        if (limit < 0) {
            throw new IllegalArgumentException("timelineItemLimit must be >= 0");
        }

        timelineCursor.itemLimit = limit;

        // The listener is optional, and if prepare throws, onPrepareEnd is not called.
        if (listener != null) {
            listener.onPrepareStart();
        }

        Log.i("TimelineItemCollectionCreator", "TimelineItemCollectionCreator#prepareTimelineCursor");
        timelineCursor.prepare();

        if (listener != null) {
            listener.onPrepareEnd();
        }

        timelineCursor.setNotificationUri(this.contentResolver, this.notificationUri);
        return createItemCollectionFromCursor(timelineCursor, resultLimit);
    }

    @NonNull
    public CursorItemCollection createItemCollectionFromCursor(@NonNull TimelineCursor timelineCursor, int limit) {
        Log.i("TimelineItemCollectionCreator", "TimelineItemCollectionCreator#createItemCollectionFromCursor");
        ItemTransformer<TimelineItem> transformer = this.timelineItemTransformer;
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        return new CursorItemCollection(timelineCursor, transformer, 0, false, limit);
    }

    @NonNull
    public final ContentResolver contentResolver;

    @NonNull
    public final Uri notificationUri;

    @NonNull
    public final ItemTransformer<TimelineItem> timelineItemTransformer;
}
