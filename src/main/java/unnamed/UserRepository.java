/*
 * Serves single and bulk user lookups straight from local caches, with no remote fallback. getUser
 * reads a MemoryCache over a StatusGroupLoader, and getUsersByIds reads that loader directly. On
 * completion, the CompletableAction given to the constructor runs reloadOnRefresh, which hands
 * this object to FileUtils2.closeQuietly.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;

/**
 * User source which reads user lookup results from local caches.
 */
public class UserRepository implements UserSource {

  private final DataSource3<Long, NullableOptional<Tweet2>> userCache;
  private final DataSource3<Iterable<Long>, Map<Long, Tweet2>> bulkCache;

  UserRepository(DataSource3<Long, NullableOptional<Tweet2>> userCache,
                 DataSource3<Iterable<Long>, Map<Long, Tweet2>> bulkCache,
                 CompletableAction closeable) {
    this.userCache = userCache;
    this.bulkCache = bulkCache;
    closeable.onCompleteRun(this::reloadOnRefresh);
  }

  public static UserRepository create(
          Context context, SchemaSession schemaSession, CompletableAction closeable) {
    // One loader serves both fields, so close reaches it directly and through the MemoryCache
    // wrapper.
    StatusGroupLoader writeCache = StatusGroupLoader.create(context, schemaSession);
    return new UserRepository(
            new MemoryCache<>(new LoaderAdapter<>(writeCache)), writeCache, closeable);
  }

  private void reloadOnRefresh() throws Exception {
    FileUtils2.closeQuietly(this);
  }

  @Override
  public Observable<Map<Long, Tweet2>> getUsersByIds(Iterable<Long> userIds) {
    // The cache observable is returned as is, without take(1) or filtering.
    return bulkCache.q(userIds);
  }

  @Override
  public Observable<NullableOptional<Tweet2>> getUser(long userId) {
    return userCache.q(userId);
  }

  @Override
  public void close() throws IOException {
    userCache.close();
    bulkCache.close();
  }
}
