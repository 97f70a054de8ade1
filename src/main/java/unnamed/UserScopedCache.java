/*
 * Finds a user by identifier and emits the first result that is present and has a creation time.
 * create sets diskCache to a batch loader on the application context and memoryCache to a caching
 * wrapper over the user's database source. observe reads memoryCache first and only then
 * diskCache, and close shuts both down.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.io.Closeable;
import java.io.IOException;

public class UserScopedCache implements Closeable {
    private final DataSource<UserIdentifier, NullableOptional<TwitterUser>> diskCache;
    private final ReadableSource<UserIdentifier, NullableOptional<TwitterUser>> memoryCache;

    UserScopedCache(DataSource<UserIdentifier, NullableOptional<TwitterUser>> diskCache,
                    ReadableSource<UserIdentifier, NullableOptional<TwitterUser>> memoryCache) {
        this.diskCache = diskCache;
        this.memoryCache = memoryCache;
    }

    public static UserScopedCache create(Context context, UserIdentifier user) {
        return new UserScopedCache(
                new UserBatchLoader(context.getApplicationContext(), user),
                new CachingSource<>(new UserDatabaseSource(UserDatabaseHelper.forUser(user))));
    }

    private static boolean isValid(NullableOptional<TwitterUser> user) throws Exception {
        // An empty optional or a user without a creation time is skipped, so the next source is
        // tried.
        return user.isPresent() && user.get().hasCreatedAt();
    }

    public io.reactivex.Observable<NullableOptional<TwitterUser>> observe(UserIdentifier identifier) {
        return memoryCache.read(identifier)
                .concatWith(diskCache.fetch(identifier))
                .filter((NullableOptional<TwitterUser> user) -> isValid(user))
                .take(1L);
    }

    @Override
    public void close() throws IOException {
        // If diskCache.close throws, memoryCache is left open because the exception leaves before
        // the second call.
        diskCache.close();
        memoryCache.close();
    }
}
