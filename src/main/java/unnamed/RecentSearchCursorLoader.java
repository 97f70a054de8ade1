/*
 * Loads one user's recent search queries through a cursor loader and turns the rows into
 * RecentSearch values. createLoader queries the user-scoped search-queries URI for rows whose type
 * equals 11 and that have neither latitude nor longitude. Rows come newest query_id first, then by
 * ascending time. parseRecentSearches reads each row's query, lowercased in the default locale,
 * together with its query_id.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class RecentSearchCursorLoader extends AsyncResultLoader<Cursor, List<RecentSearch>> {
    private final Activity activity;
    private final UserIdentifier userIdentifier;

    private RecentSearchCursorLoader(Activity activity, androidx.loader.app.LoaderManager loaderManager, int loaderId,
                                     UserIdentifier userIdentifier){
        super(loaderManager, loaderId);
        this.activity = activity;
        this.userIdentifier = userIdentifier;
    }

    public RecentSearchCursorLoader(HostActivity activity, UserIdentifier userIdentifier) {
        // Every instance built through this constructor uses loader id 4701 with the activity's
        // LoaderManager.
        this(activity, activity.loaderManager(), 4701, userIdentifier);
    }

    @Override
    public LoaderWrapper<Cursor> createLoader(int id, Bundle args) {
        return new UserCursorLoader(activity,
                SearchProviderContract.withUser(SearchProviderContract.SearchQueries.CONTENT_URI, userIdentifier), Projection.COLUMNS,
                "type=? AND latitude IS NULL AND longitude IS NULL",
                new String[] {String.valueOf(11)}, "query_id DESC, time ASC");
    }

    @Override
    public List<RecentSearch> parseRecentSearches(Cursor cursor) {
        ActionList searches = ActionList.create();
        // An empty cursor yields an empty list without reading any column.
        if (!cursor.moveToFirst())
            return (List) searches.build();
             do {
            // Column indexes follow Projection.COLUMNS: 2 = query, 3 = query_id
            String query = cursor.getString(2);
            long queryId = cursor.getLong(3);
            // A null query column makes toLowerCase throw NullPointerException, so every matching
            // row needs a query.
            searches.add(new RecentSearch(query.toLowerCase(LocaleUtil.defaultLocale()), queryId));
        } while (cursor.moveToNext());
        return (List) searches.build();
    }

    private static class Projection {
        public static final String[] COLUMNS = { "_id", "name", "query", "query_id" };

    }
}
