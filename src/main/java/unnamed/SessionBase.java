package unnamed;

import com.twitter.util.user.UserIdentifier;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

/**
 * A signed-in user's session: it keeps the user, the settings, the account and the contributees that its with*
 * calls give it, and publishes each new user and settings to its observers. UserAccount's session also stores
 * each change in the account; whether the session has loaded is its subclass's to say.
 */
public abstract class SessionBase implements Session {
    private final BehaviorSubject<TwitterUser> user = BehaviorSubject.createDefault(TwitterUser.EMPTY);
    private final BehaviorSubject<UserSettings> prefs = BehaviorSubject.createDefault(new UserSettings());
    private TeamsContributor account;
    private List<UserIdentifier> userIds = ActionList.emptyList();
    private boolean loggedIn = true;

    @Override
    public UserSettings getPrefs() {
        return prefs.getValue();
    }

    @Override
    public String getSessionName() {
        return AppState.getSessionName(this);
    }

    @Override
    public synchronized Session withUser(TwitterUser user) {
        this.user.onNext(user);
        return this;
    }

    @Override
    public synchronized Session withAccount(TeamsContributor account) {
        this.account = account;
        return this;
    }

    @Override
    public synchronized Session withPrefs(UserSettings prefs) {
        this.prefs.onNext(prefs);
        return this;
    }

    @Override
    public Observable<TwitterUser> getUserObservable() {
        return user;
    }

    @Override
    public List<UserIdentifier> getUserIds() {
        return userIds;
    }

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public TwitterUser getUser() {
        return user.getValue();
    }

    @Override
    public synchronized Session withUserIds(List<UserIdentifier> userIds) {
        this.userIds = userIds;
        return this;
    }

    /** The session is no longer logged in, and keeps no contributees. */
    @Override
    public synchronized Session logout() {
        loggedIn = false;
        userIds = ActionList.emptyList();
        return this;
    }

    @Override
    public boolean isTemporary() {
        return false;
    }

    @Override
    public UserIdentifier getUserIdentifier() {
        return getUser().getUserIdentifier();
    }

    @Override
    public TeamsContributor getAccount() {
        return account;
    }

    @Override
    public Observable<UserSettings> getPrefsObservable() {
        return prefs;
    }

    @Override
    public Session mapPrefs(Transformer2<UserSettings.Builder, UserSettings.Builder> mapper) {
        return AppState.mapPrefs(this, mapper);
    }

    @Override
    public boolean isAnonymous() {
        return false;
    }
}
