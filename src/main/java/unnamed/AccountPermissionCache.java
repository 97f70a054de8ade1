/*
 * Serves account permission results as Singles built by a request factory, and lets callers push
 * permission updates to subscribers through a shared PublishSubject. getCachedValuesForUser keeps
 * one Single per user id in a map and returns that same instance on later calls. getCachedValues
 * builds a fresh Single on every call, starting from the value the caller supplies.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import java.util.HashMap;
import java.util.Map;

public class AccountPermissionCache implements AccountPermissionProvider {
    private final PublishSubject<wbr<AccountPermission>> changes;
    /**
     * Keyed by the user's numeric id; entries are never removed, so each user's Single lives as
     * long as this cache does.
     */
    private final Map<Long, Single<wbr<AccountPermission>>> cache;
    private final AccountPermissionRequest.Factory loaderFactory;

    public AccountPermissionCache(Context context) {
        this(new AccountPermissionRequest.Factory(context));
    }

    @SuppressLint({"UseSparseArrays"})
    AccountPermissionCache(AccountPermissionRequest.Factory loaderFactory) {
        changes = PublishSubject.create();
        cache = new HashMap<>();
        this.loaderFactory = loaderFactory;
    }

    private Single<wbr<AccountPermission>> buildCache(UserIdentifier identifier, Long value) {
        // Creates a request for the identifier and hands wbr.e of the given value to its F method;
        // getCachedValuesForUser passes null here.
        return loaderFactory.create(identifier).F(wbr.e(value));
    }

    @Override
    public io.reactivex.Observable<wbr<AccountPermission>> getChanges() {
        return changes;
    }

    @Override
    public Single<wbr<AccountPermission>> getCachedValues(UserIdentifier identifier, long value) {
        return buildCache(identifier, value).f();
    }

    public Single<wbr<AccountPermission>> getCachedValuesForUser(UserIdentifier identifier) {
        long id = identifier.getId();
        // Only the first call for an id builds and stores a Single; later calls with any
        // identifier carrying the same id get that stored instance back.
        if (!cache.containsKey(id)) {
            cache.put(id, buildCache(identifier, null).f());
        }
        return cache.get(id);
    }

    public void publish(AccountPermission value) {
        // Wraps the permission with wbr.l before emitting; a PublishSubject delivers only to
        // observers already subscribed when this runs.
        changes.onNext(wbr.l(value));
    }
}
