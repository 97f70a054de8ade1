/*
 * Session state tied to one user and backed by a UserDataRepository. Each emission of the user
 * summary yields this same instance as the next state. Setting reads go to the repository for this
 * user, while change and key observation are handed to SessionStateDefaults with this instance.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public class UserScopedRepository implements EmptySessionState {
    protected final UserIdentifier userIdentifier;
    protected final UserDataRepository dataSource;

    public UserScopedRepository(UserIdentifier userIdentifier, UserDataRepository dataSource) {
        this.userIdentifier = userIdentifier;
        this.dataSource = dataSource;
    }

    @Override
    public io.reactivex.Observable<EmptySessionState> getNextState() {
        UserScopedRepository self = this;
        // The summary value itself is discarded, and each emission only signals that the state
        // should be re-read.
        return dataSource.getUserSummary(userIdentifier).map(value -> self.mapToSelf(value));
    }

    private EmptySessionState mapToSelf(ConstantFunction value) throws Exception {
        return this;
    }

    @Override
    public io.reactivex.Observable getChanges() {
        return SessionStateDefaults.getChanges(this);
    }

    @Override
    public Object getValue(String str, boolean z) {
        // Both the key and the flag are passed through to loadSettings for this repository's user,
        // so the lookup is scoped to that user.
        return dataSource.loadSettings(userIdentifier, str, z);
    }

    @Override
    public io.reactivex.Observable observeKey(String str) {
        return SessionStateDefaults.observeKey(this, str);
    }

    @Override
    public io.reactivex.Observable observeKeyWithDefault(String str) {
        return SessionStateDefaults.observeKeyWithDefault(this, str);
    }
}
