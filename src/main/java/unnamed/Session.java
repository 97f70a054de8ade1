/*
 * Describes a user session whose with-methods, mapPrefs and logout each return a Session, and
 * supplies a shared logged-out instance and a comparator. The logged-out instance answers reads
 * with fixed placeholder values, observables that never emit, and its own settings object. Every
 * method on it that would need a user, account or id change throws IllegalStateException.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

import java.util.Comparator;
import java.util.List;

public interface Session {

    Session LOGGED_OUT_SESSION = new Session() {
        private final UserSettings prefs = new UserSettings();

        // Declared generic so that one throwing helper can serve any return type, such as Session
        // or TeamsContributor.
        private <T> T throwLoggedOut() {
            throw new IllegalStateException("The user is logged out.");
        }

        @Override
        public UserSettings getPrefs() {
            return prefs;
        }

        // Delegates to AppState, passing this instance as the session.
        @Override
        public String getSessionName() {
            return AppState.getSessionName(this);
        }

        @Override
        public Session withUser(TwitterUser user) {
            return throwLoggedOut();
        }

        @Override
        public Session withAccount(TeamsContributor account) {
            return throwLoggedOut();
        }

        @Override
        public Session withPrefs(UserSettings prefs) {
            return throwLoggedOut();
        }

        // Observable.never neither emits nor completes, so subscribers wait without ever receiving
        // a user.
        @Override
        public io.reactivex.Observable<TwitterUser> getUserObservable() {
            return io.reactivex.Observable.never();
        }

        @Override
        public List<UserIdentifier> getUserIds() {
            return ActionList.emptyList();
        }

        @Override
        public boolean isLoggedIn() {
            return false;
        }

        // Reads return placeholders: TwitterUser.EMPTY here, UserIdentifier.LOGGED_OUT for the
        // identifier, and an empty id list.
        @Override
        public TwitterUser getUser() {
            return TwitterUser.EMPTY;
        }

        @Override
        public Session withUserIds(List<UserIdentifier> userIds) {
            return throwLoggedOut();
        }

        @Override
        public Session logout() {
            return throwLoggedOut();
        }

        @Override
        public boolean isTemporary() {
            return false;
        }

        @Override
        public UserIdentifier getUserIdentifier() {
            return UserIdentifier.LOGGED_OUT;
        }

        // Unlike getUser, which returns a placeholder, the account getter throws
        // IllegalStateException.
        @Override
        public TeamsContributor getAccount() {
            return throwLoggedOut();
        }

        @Override
        public io.reactivex.Observable<UserSettings> getPrefsObservable() {
            return io.reactivex.Observable.never();
        }

        // Like getSessionName, this hands the instance to AppState instead of throwing as
        // withPrefs does.
        @Override
        public Session mapPrefs(Transformer2<UserSettings.Builder, UserSettings.Builder> mapper) {
            return AppState.mapPrefs(this, mapper);
        }

        @Override
        public boolean isAnonymous() {
            return false;
        }

        @Override
        public boolean isLoaded() {
            return false;
        }
    };

    /**
     * Sessions are ordered by AppState.compareSessions, which makes this usable for sorting lists
     * of sessions.
     */
    Comparator<Session> COMPARATOR = AppState::compareSessions;

    UserSettings getPrefs();

    String getSessionName();

    Session withUser(TwitterUser user);

    Session withAccount(TeamsContributor account);

    Session withPrefs(UserSettings prefs);

    /**
     * Returns a stream of this session's user.
     */
    io.reactivex.Observable<TwitterUser> getUserObservable();

    List<UserIdentifier> getUserIds();

    boolean isLoggedIn();

    TwitterUser getUser();

    Session withUserIds(List<UserIdentifier> userIds);

    Session logout();

    boolean isTemporary();

    UserIdentifier getUserIdentifier();

    TeamsContributor getAccount();

    io.reactivex.Observable<UserSettings> getPrefsObservable();

    /** The stream of this session's user, under the name that UserInfo's callers use. */
    default io.reactivex.Observable<TwitterUser> observeUser() {
        // Delegates straight to getUserObservable unless an implementation overrides it.
        return getUserObservable();
    }

    /** The stream of this session's settings, under the name that UserInfo's callers use. */
    default io.reactivex.Observable<UserSettings> observeUserSettings() {
        return getPrefsObservable();
    }

    /**
     * Reads the username from getUser, so for the logged-out session it is the username of
     * TwitterUser.EMPTY.
     */
    default String getUsername() {
        return getUser().getUsername();
    }

    Session mapPrefs(Transformer2<UserSettings.Builder, UserSettings.Builder> mapper);

    boolean isAnonymous();

    boolean isLoaded();
}
