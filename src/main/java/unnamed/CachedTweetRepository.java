/*
 * Resolves tweets by reading cached sources first and turning to a batch loader only after the
 * cache stream has finished. getTweet takes at most one value from the single-item cache, appends
 * the loader's result for the same id, keeps values that pass a filter and emits the first one.
 * getTweets reads the batch cache once and hands that snapshot to a mapper built with this
 * repository and the requested list. All three sources are closed together, and the repository
 * registers itself with the owner's release at construction.
 */
package unnamed;

import android.content.Context;
import io.reactivex.Observable;

import com.twitter.util.user.UserIdentifier;

import java.io.IOException;
import java.util.AbstractList;
import java.util.Map;
import androidx.annotation.NonNull;

@Deprecated
public final class CachedTweetRepository implements TweetRepository {
    /**
     * Loads many tweets by id in one call; getTweet falls back to it after the single-item cache.
     */
    @NonNull
    public final DataSource<Iterable<Long>, Map<Long, Tweet>> batchLoader;
    /**
     * Built in create as a CachingSource over a BatchedSource over the tweet table.
     */
    @NonNull
    public final KeyedSource<Long, Optional2<Tweet>> singleCache;
    /**
     * In create this is the same table instance that backs singleCache, read directly for list
     * lookups.
     */
    @NonNull
    public final KeyedSource<Iterable<Long>, Map<Long, Tweet>> batchCache;

    public CachedTweetRepository(@NonNull TweetApiSource batchLoader,
                                 @NonNull CachingSource singleCache,
                                 @NonNull TweetTableSource batchCache,
                                 @NonNull ReleaseCompletable appOwner) {
        this.batchLoader = batchLoader;
        this.singleCache = singleCache;
        this.batchCache = batchCache;
        // Hands this repository to a CloseAction that the owner runs on release.
        appOwner.onRelease(new CloseAction(4, this));
    }

    @NonNull
    public static CachedTweetRepository create(@NonNull Context context,
                                               @NonNull UserIdentifier userId,
                                               @NonNull TwitterDatabase twitterDatabase,
                                               @NonNull ReleaseCompletable appOwner) {
        TweetTableSource tweetTable = TweetTableSource.create(context, twitterDatabase);
        TweetApiSource tweetApi = TweetApiSource.create(context, userId, twitterDatabase, appOwner);
        // One tweetTable feeds both caches, so single and list lookups read the same table.
        return new CachedTweetRepository(tweetApi, new CachingSource<>(new BatchedSource<>(tweetTable)), tweetTable, appOwner);
    }

    @Override
    @NonNull
    public final Observable<Optional2<Tweet>> getTweet(long tweetId) {
        // take(1) lets the cache give at most one value and then complete, which is what lets
        // concatWith move on to the loader.
        Observable<Optional2<Tweet>> tweetObs = this.singleCache.observe(tweetId).take(1L);
        IdList idCollection = IdCollections.of(tweetId);
        // The loader's map is reduced to the entry for tweetId; after the filter, the outer
        // take(1) emits the first survivor, with a cache value ahead of a loader value.
        return tweetObs.concatWith(this.batchLoader.load(idCollection).mapResult(new TweetFromMap(tweetId))).filter(new IndexedPredicate(6)).take(1L);
    }

    @Override
    public final void close() throws IOException {
        this.singleCache.close();
        this.batchCache.close();
        this.batchLoader.close();
    }

    @Override
    @NonNull
    public final Observable getTweets(@NonNull AbstractList list) {
        // The batch cache is read once for the whole list, and CacheFallbackMapper decides the
        // rest of the stream from that one result.
        return this.batchCache.observe(list).take(1L).flatMap(new CacheFallbackMapper(this, 1, list));
    }
}
