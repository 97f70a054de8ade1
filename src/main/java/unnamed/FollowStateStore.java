/*
 * Contract for a store of per-user follow and block state: observables for all changes or for one
 * user, plus updates for one or many ids, cached changes and errors.
 */
package unnamed;

import java.util.List;

public interface FollowStateStore {
    io.reactivex.Observable<FetchResult3> observeChanges();

    void updateFollowState(long id, boolean following);

    void reportError(long id, boolean following, Exception exception);

    void updateFollowStates(List<Long> ids, boolean following);

    io.reactivex.Observable<FetchResult3> observeUser(long id);

    void updateBlockState(long id, boolean blocked);

    void applyChange(FetchResult3.Cached change);
}
