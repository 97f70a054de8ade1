/*
 * Base for a request that carries per-user configuration and stores the returned user record after
 * a successful response. Callers set a RequestConfig through setOptions before using the accessors
 * that read it. They also call getResultCache before updateCachedParams, which reads the cache
 * that getResultCache created. On success, updateCachedParams rebuilds params from the cached
 * result, pushes it into the owner's session if one exists, and writes it to the per-user
 * DatabaseHelper.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public abstract class BaseRequestFragment<OBJECT, ERROR> extends BaseRequest<OBJECT, ERROR> {

    private final Context context;
    private final DatabaseHelper store;
    protected final TwitterUser initialParams;
    protected TwitterUser params;
    protected RequestConfig requestOptions;
    private EndpointResultSpec<TwitterUser, EntityList>
            cacheGate;
    private int retryCount;

    protected BaseRequestFragment(Context context, UserIdentifier userId, TwitterUser params) {
        // Uses the DatabaseHelper for the same user the request is made for.
        this(context, userId, params, DatabaseHelper.forUser(userId));
    }

    protected BaseRequestFragment(Context context, UserIdentifier userId, TwitterUser params, DatabaseHelper store) {
        super(userId);
        this.context = context;
        this.initialParams = params;
        this.store = store;
    }

    @Override
    protected String getRequestTag() {
        return createDefaultSpec().name;
    }

    protected EndpointResultSpec<TwitterUser, EntityList> getResultCache() {
        // Each call replaces the field with a new cache, so updateCachedParams reads only the most
        // recently created one.
        cacheGate = BehaviorSubject.forClass(TwitterUser.class);
        return cacheGate;
    }

    public boolean hasErrorMessage() {
        return requestOptions.owner != null;
    }

    public boolean hasSession() {
        return getSession() != null;
    }

    public boolean isCacheable() {
        return requestOptions.sensitive;
    }

    public Context getContext() {
        return context;
    }

    public int getRetryCount() {
        return retryCount;
    }

    protected Host createDefaultSpec() {
        return HostConfigs.getDefault();
    }

    public TwitterUser getParams() {
        return params;
    }

    public boolean hasValidOptions() {
        return requestOptions.hasContent();
    }

    public ApiSession getSession() {
        return requestOptions.target;
    }

    public BaseRequestFragment<OBJECT, ERROR> setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public BaseRequestFragment<OBJECT, ERROR> setOptions(RequestConfig requestConfig) {
        this.requestOptions = requestConfig;
        return this;
    }

    protected boolean updateCachedParams(HttpResponse httpResponse) {
        EndpointResultSpec<TwitterUser, EntityList> endpointResultSpec = cacheGate;
        if (endpointResultSpec == null) {
            // Thrown when getResultCache has not been called yet.
            throw new IllegalStateException();
        } else {
            TwitterUser tweet = endpointResultSpec.getResult();
            if (httpResponse.success && tweet != null) {
                // The NFT-avatar flag is FALSE when the options name an owner and is left null
                // otherwise.
                params = new TwitterUser.TwitterUserBuilder(tweet).setHasNftAvatar(requestOptions.owner == null ? null : Boolean.FALSE).build();
                Session session = AppState.getSession(getOwner());
                if (session != null) {
                    session.withUser(params);
                }
                UriNotifier notifier = createNotifier(context);
                store.insertTweetsWithFlag(CollectionUtils.listOf(params),
                        -1L, -1, -1L, null, null, true, notifier);
                // Flushes the notifications collected during the insert once it has finished.
                notifier.flushNotifications();
            }
            // Reports the response status even when no result was cached and nothing was stored.
            return httpResponse.success;
        }
    }
}
