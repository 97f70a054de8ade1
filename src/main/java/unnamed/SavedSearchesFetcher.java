/*
 * Fetches the user's saved searches with a GET to /1.1/saved_searches/list.json, skipping the
 * network while the last refresh lies within cacheDuration. executeRequest checks that timestamp,
 * then the superclass runs the request and response parser. onSuccess then stores the returned
 * records and notifies content observers. It stamps the refresh time only when the store reports
 * new searches.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

public class SavedSearchesFetcher extends UserHttpOperation {

    private final Context context;
    private final SearchDbHelper settings;
    private final long cacheDuration;

    public SavedSearchesFetcher(Context context, UserIdentifier owner, long cacheDuration) {
        this(context, owner, cacheDuration, SearchDbHelper.getInstance(owner));
    }

    public SavedSearchesFetcher(Context context, UserIdentifier owner, long cacheDuration, SearchDbHelper settings) {
        super(owner);
        this.context = context;
        this.cacheDuration = cacheDuration;
        this.settings = settings;
    }

    @Override
    protected GraphQlEndpointConfig2 createRequestConfig() {
        HttpEndpointBuilder builder = new HttpEndpointBuilder()
                .setMethod(((HttpMethod.CallBuilder) null).GET)
                .setPath("/1.1/saved_searches/list.json");
        return builder.build();
    }

    @Override
    protected GraphQlEndpointConfig<List<ModelRecord>, EntityList> createResponseParser() {
        return ResponseParsers.forClasses(ModelRecord.class, EntityList.class);
    }

    @Override
    protected void onSuccess(ApiResponse response) {
        List entities = (List) response.data;
        UriNotifier uriNotifier = createNotifier(context);
        SavedSearchStore scribeLogger = SavedSearchStore.getInstance(getOwner());
        SearchDbHelper dbHelper = SearchDbHelper.getInstance(getOwner());
        int newSearchCount = scribeLogger.storeSearches(entities, 11, uriNotifier);
        // With a count of 0 the stamp is left unchanged, so the next executeRequest still calls
        // the network.
        if (newSearchCount > 0) {
            dbHelper.setLastRefresh(3, Clock3.currentTimeMillis());
        }
        // Observers are notified after the store has finished, whether or not new searches were
        // written.
        uriNotifier.notifyChanges();
    }

    @Override
    public ApiResponse<List<ModelRecord>, EntityList> executeRequest() {
        long lastFetch = this.settings.getLastRefresh(3);
        long now = Clock3.currentTimeMillis();
        // The bound is inclusive. With lastFetch 1000 and cacheDuration 600, a call at 1600
        // returns an empty response, while a call at 1601 goes to the network.
        if (now <= lastFetch + cacheDuration) {
            return ApiResponse.empty();
        }
        return super.executeRequest();
    }

    @Override
    public Object execute() throws InterruptedException {
        // Delegating to executeRequest makes the cache check apply on this path too.
        return executeRequest();
    }
}
