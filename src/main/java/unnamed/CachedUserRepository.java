/*
 * Answers single and bulk user lookups from the caches first and asks RemoteDataSource only for
 * what they cannot supply. A bulk read fetches just the ids missing from the first cached map and
 * merges the two maps. A single read takes the first cached or remote result that passes
 * isValidResult. On completion, the CompletableAction runs reloadOnRefresh, which hands this
 * object to FileUtils2.closeQuietly.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;

/**
 * User source that reads from local caches and falls back to the remote source.
 */
@Deprecated
public class CachedUserRepository implements UserSource {

    private final DataSource3<Long, NullableOptional<Tweet2>> userCache;
    private final DataSource3<Iterable<Long>, Map<Long, Tweet2>> bulkCache;
    private final RemoteDataSource remoteSource;

    CachedUserRepository(RemoteDataSource remoteSource,
                         DataSource3<Long, NullableOptional<Tweet2>> userCache,
                         DataSource3<Iterable<Long>, Map<Long, Tweet2>> bulkCache,
                         CompletableAction closeable) {
        this.remoteSource = remoteSource;
        this.userCache = userCache;
        this.bulkCache = bulkCache;
        closeable.onCompleteRun(this::reloadOnRefresh);
    }

    public static CachedUserRepository create(Context context, UserIdentifier userIdentifier, SchemaSession schemaSession) {
        return createWithQueue(context, userIdentifier, schemaSession, ContextThemer.from(context));
    }

    public static CachedUserRepository createWithQueue(Context context, UserIdentifier userIdentifier, SchemaSession schemaSession, CompletableAction completableAction) {
        // One StatusGroupLoader acts as the bulk cache, backs the single-user MemoryCache and is
        // passed to CachedLookupLoader, which feeds RemoteDataSource.
        StatusGroupLoader inMemoryCache = StatusGroupLoader.create(context, schemaSession);
        CachedLookupLoader cachedLookupLoader = new CachedLookupLoader(new UserLookupKey(userIdentifier, 8), inMemoryCache);
        return new CachedUserRepository(
                new RemoteDataSource(cachedLookupLoader, completableAction),
                new MemoryCache<>(new LoaderAdapter<>(inMemoryCache)),
                inMemoryCache,
                completableAction);
    }

    /**
     * A result counts only when it is present and its Tweet2 reports a view count; otherwise
     * getUser moves on to the remote source.
     */
    private static boolean isValidResult(NullableOptional<Tweet2> readResult) throws Exception {
        return readResult.isPresent() && readResult.get().hasViewCount();
    }

    private Observable<Map<Long, Tweet2>> fetchMissing(final Iterable<Long> userIds, final Map<Long, Tweet2> readResult) throws Exception {
        // For requested ids 1, 2 and 3 with cached keys 1 and 3, only id 2 is fetched; if every id
        // is cached, the cached map is emitted without a remote call.
        final Set<Long> missingIds = CollectionUtils.difference(userIds, readResult.keySet());
        if (missingIds.isEmpty()) {
            return Observable.just(readResult);
        } else {
            // Only the first remote map is used, and zipWith pairs it with the cached map for
            // ZipFunctions.merge to combine.
            return remoteSource.getUsersByIds(missingIds)
                    .take(1)
                    .zipWith(Observable.just(readResult), ZipFunctions.merge());
        }
    }

    private void reloadOnRefresh() throws Exception {
        FileUtils2.closeQuietly(this);
    }

    @Override
    public Observable<Map<Long, Tweet2>> getUsersByIds(Iterable<Long> userIds) {
        // if we have the users cached return those for us
        return bulkCache.q(userIds)
                .take(1)
                .flatMap(readResult -> fetchMissing(userIds, readResult));
    }

    @Override
    public Observable<NullableOptional<Tweet2>> getUser(long userId) {
        // The remote source is subscribed only when the cached item is missing or invalid, because
        // the final take(1) stops at the first valid result; if none is valid, nothing is emitted.
        return userCache.q(userId)
                .take(1)
                .concatWith(remoteSource.getUser(userId))
                .filter(CachedUserRepository::isValidResult)
                .take(1);
    }

    @Override
    public void close() throws IOException {
        // An exception from one close skips the closes after it.
        userCache.close();
        bulkCache.close();
        remoteSource.close();
    }
}
