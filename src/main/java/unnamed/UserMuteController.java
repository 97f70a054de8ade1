/*
 * Keeps a store of muted and blocked user ids for the current user and sends mute and unmute
 * requests. setUser clears the store and old subscriptions, then applies the user source's added
 * and removed lists on the configured schedulers. muteUser and unmuteUser change the store at
 * once, enqueue a request carrying the current user and log the action.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

import java.util.List;
import io.reactivex.disposables.CompositeDisposable;

public class UserMuteController implements MuteListener, PeriscopeAuthenticator.Listener {

    private final BoundedQueue store;
    private final RequestDispatcher dispatcher;
    private final Context context;
    private final CompositeDisposable disposables;
    private final SchedulerPair config;
    private final PeriscopeScribeHelper scribeHelper;
    /**
     * Null until setUser or onUserEvent runs; then passed into every mute or unmute request.
     */
    private UserIdentifier userIdentifier;

    public UserMuteController(Context context, RequestDispatcher dispatcher) {
        this(context, new BoundedQueue(), dispatcher, SchedulerPairFactory.create());
    }

    UserMuteController(Context context, BoundedQueue store,
                       RequestDispatcher dispatcher, SchedulerPair config) {
        // Keeping the application context stops the controller from holding the caller's context.
        this.context = context.getApplicationContext();
        this.store = store;
        this.dispatcher = dispatcher;
        this.config = config;
        // Starts with an undefined user and is pointed at the real user in subscribeToUser.
        this.scribeHelper = ScribeLoggerFactory.create(
                UserIdentifier.UNDEFINED, null);
        this.disposables = new CompositeDisposable();
    }

    private void addMutedUsers(List<TwitterUser> users) throws Exception {
        for (TwitterUser user : users) {
            store.add(user.userId);
        }
    }

    private void removeMutedUsers(List<TwitterUser> users) throws Exception {
        for (TwitterUser user : users) {
            store.remove(user.userId);
        }
    }

    @Override
    public boolean isMuted(String userId) {
        // An id that does not parse falls back to -1, so "abc" is looked up as -1.
        long id = StringUtilsKt.parseLongOrDefault(userId, -1L);
        return store.containsMuted(id);
    }

    @Override
    public boolean isBlocked(String userId) {
        long id = StringUtilsKt.parseLongOrDefault(userId ,-1L);
        return store.containsBlocked(id);
    }

    @Override
    public void setUser(UserIdentifier user) {
        subscribeToUser(user, new UserSource(DatabaseHelper.forUser(user)));
    }

    @Override
    public void onUserEvent(Session session) {
        setUser(session.getUserIdentifier());
    }


    @Override
    public void muteUser(String userId) {
        long id = StringUtilsKt.parseLongOrDefault(userId, -1L);
        // The store changes before the request is sent, so isMuted reflects the mute immediately.
        store.add(id);
        dispatcher.enqueue(new UserRequest(context, userIdentifier, id, null, 3));
        scribeHelper.logMute();
    }


    @Override
    public void unmuteUser(String userId) {
        long id = StringUtilsKt.parseLongOrDefault(userId, -1L);
        store.remove(id);
        dispatcher.enqueue(new UserRequest(context, userIdentifier, id, null, 1));
        scribeHelper.logUnmute();
    }

    void subscribeToUser(final UserIdentifier userIdentifier, final UserSource source) {
        this.userIdentifier = userIdentifier;
        this.scribeHelper.setUser(userIdentifier);

        // Clearing first keeps the previous user's ids and stream subscriptions from carrying over
        // to the new user.
        store.clear();

        disposables.clear();
        disposables.add(
                source.added()
                        .subscribeOn(config.subscribeScheduler)
                        .observeOn(config.observeScheduler)
                        .subscribe(this::addMutedUsers)
        );
        disposables.add(
                source.removed()
                        .subscribeOn(config.subscribeScheduler)
                        .observeOn(config.observeScheduler)
                        .subscribe(this::removeMutedUsers)
        );

    }
}
