/*
 * Keeps the set of signed-in users and the current one, and publishes changes as RxJava streams.
 * currentUser starts as LOGGED_OUT. addUser creates a lifecycle, emits on loginEvents and switches
 * to the new user if nobody real is current. switchTo deactivates the old lifecycle, stores the
 * new user, moves it to the front of the ordered list, activates its lifecycle and emits on
 * userSwitches. When a lifecycle is released, removeUserInternal switches away if needed, drops
 * the user and emits on logoutEvents. Every public method that changes state, and
 * removeUserInternal, asserts the main thread.
 */
package unnamed;

import com.twitter.util.user.InvalidUserIdentifierException;
import com.twitter.util.user.UserIdentifier;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.subjects.PublishSubject;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class UserSessionManager implements UserManager {

    /**
     * Subjects only reach subscribers attached at emission time, so the observe methods add the
     * current user where a late subscriber needs it.
     */
    private final PublishSubject<UserIdentifier> userSwitches = PublishSubject.create();
    private final PublishSubject<UserIdentifier> loginEvents = PublishSubject.create();
    private final PublishSubject<UserIdentifier> logoutEvents = PublishSubject.create();
    private final UserLifecycles lifecycles = new UserLifecycles();
    private final AtomicReference<UserIdentifier> currentUser = new AtomicReference<>(UserIdentifier.LOGGED_OUT);

    private static UserSessionManager instance;

    /** The app's user manager, made on first use. */
    public static synchronized UserSessionManager get() {
        // Synchronized so concurrent first calls share one instance.
        if (instance == null) {
            instance = new UserSessionManager();
        }
        return instance;
    }

    public UserSessionManager() {
        // The subscription is made at construction, so ErrorReporter's context holds "user_id"
        // from the start and is updated on each switch.
        final Map<String, Object> persister = ErrorReporter.get().getContext();
        // Always keep the current user ID updated in the ErrorReporter.
        observeCurrentUser().subscribe(userId -> persistUserId(persister, userId));
    }

    private void switchTo(UserIdentifier newUser) {
        final UserIdentifier previousUser = getCurrentUser();
        // Switching to the user already current does nothing: no lifecycle calls and no switch
        // event.
        if (!previousUser.equals(newUser)) {
            // Notify the observers that we will switch.
            getLifecycle(previousUser).deactivate();
            // Change the current user and move the user to the front.
            currentUser.set(newUser);
            // Moving to the front keeps the most recently chosen user first, and findNextUser
            // relies on that order to pick a replacement.
            lifecycles.moveToFront(newUser);
            // Notify the observers that we have switched.
            getLifecycle(newUser).activate();
            // The switch event fires only after the new lifecycle is active.
            userSwitches.onNext(newUser);
        }
    }

    private void removeUserInternal(UserIdentifier userId) throws Exception {
        Assertions.checkMainThread();

        // A removed current user is replaced first by the front-most other user, or by LOGGED_OUT
        // when none is left; this runs before removal because getLifecycle throws for a user no
        // longer in the map.
        if (getCurrentUser().equals(userId)) {
            switchTo(lifecycles.findNextUser(userId));
        }
        // remove the user
        lifecycles.removeUser(userId);

      /* --- Below this point, the user is removed --- */

      // fire the remove event once we've fully removed the user.
        logoutEvents.onNext(userId);
    }

    private static void persistUserId(Map<String, Object> persister, UserIdentifier userId) throws Exception {
        persister.put("user_id", userId);
    }

    public boolean addUser(UserIdentifier userId) {
        Assertions.checkMainThread();

        // Only regular users may be added; any other id throws InvalidUserIdentifierException.
        if (!userId.isRegularUser()) {
            throw new InvalidUserIdentifierException(userId);
        }

        if (isLoggedIn(userId)) {
            // no-op. Adding the same user twice should not crash.
            return false;
        }

        // When this lifecycle's released() completes, the user is removed; removeUserInternal
        // asserts the main thread, so the release must signal there.
        lifecycles.createLifecycle(userId).released().subscribe(() -> removeUserInternal(userId));

        // fire the add event before we potentially switch
        loginEvents.onNext(userId);

        // if the active user was the LOGGED_OUT user, switch to this user.
        if (getCurrentUser().isLoggedOutUser()) {
            setCurrentUser(userId);
        }
        return true;
    }

    public void addUsers(Collection<UserIdentifier> list) {
        Assertions.checkMainThread();
        // Each id goes through addUser, so an invalid id throws part-way and leaves the users
        // before it added.
        for (UserIdentifier user : list) {
            addUser(user);
        }
    }

    /**
     * Feeds observeCurrentUser its first value: the current user when defined, then completion.
     */
    private void emitCurrentUser(final ObservableEmitter<UserIdentifier> emitter) throws Exception {
        final UserIdentifier currentUserId = getCurrentUser();
        if (currentUserId.isDefined()) {
            emitter.onNext(currentUserId);
        }
        emitter.onComplete();
    }

    @Override
    public boolean isLoggedIn(UserIdentifier userId) {
        return LoggedInFilter.isAllowedForUser(this, userId);
    }

    @Override
    public boolean hasUser(UserIdentifier userId) {
        return lifecycles.hasUser(userId);
    }

  // --- accessors ---

    @Override
    public UserIdentifier getCurrentUser() {
        return currentUser.get();
    }

    @Override
    public Observable<UserIdentifier> observeCurrentUser() {
        // New subscribers get the current user first, then each switch; distinctUntilChanged drops
        // a switch equal to the value just seen.
        return userSwitches.startWith(Observable.create(this::emitCurrentUser))
                .distinctUntilChanged();
    }

    @Override
    public UserLifecycle getLifecycle(UserIdentifier userId) {
        return lifecycles.lifecycleOf(userId);
    }

    @Override
    public List<UserIdentifier> getAllUsers() {
        // Returns the live CopyOnWriteArrayList, so callers see later changes and iterating it
        // never throws ConcurrentModificationException.
        return lifecycles.getUsers();
    }

    @Override
    public Observable<UserIdentifier> observeUserAdded() {
        return loginEvents;
    }

    @Override
    public Observable<UserIdentifier> observeUserRemoved() {
        return logoutEvents;
    }

    /**
     * Observable stream of when the current user switches (could also be when we log more users)
     */
    @Override
    public Observable<UserIdentifier> observeUserSwitches() {
        return userSwitches.distinctUntilChanged();
    }

    @Override
    public void setCurrentUser(UserIdentifier userId) {
        Assertions.checkMainThread();
        // Only users with a stored lifecycle can become current.
        if (!lifecycles.hasUser(userId)) {
            throw new InvalidUserIdentifierException(userId);
        }
        switchTo(userId);
    }

    // Tracks the lifecycles of all the logged-in (and logged-out) users.
    private static class UserLifecycles {
        /**
         * The map and the list hold the same users; the list keeps their order, most recently
         * chosen first.
         */
        private final Map<UserIdentifier, UserLifecycle> lifecycleMap = new ConcurrentHashMap<>();
        private final List<UserIdentifier> orderedUsers = new CopyOnWriteArrayList<>();

        /**
         * Shared lifecycle for LOGGED_OUT, never stored in the map; invalidating it throws.
         */
        private final UserLifecycle loggedOutLifecycle = new UserLifecycle() {
            @Override
            public void invalidate() {
                throw new IllegalStateException("Tried to invalidate the logged-out lifecycle.");
            }
        };

        public boolean hasUser(UserIdentifier userId) {
            return lifecycleMap.containsKey(userId);
        }

        public UserLifecycle createLifecycle(UserIdentifier userId)
        {
            // A second lifecycle for the same user throws instead of replacing the first.
            if (hasUser(userId)) {
                throw new InvalidUserIdentifierException(userId);
            }
            final UserLifecycle userLifecycle = new UserLifecycle();
            lifecycleMap.put(userId, userLifecycle);
            orderedUsers.add(userId);
            return userLifecycle;
        }


        public List<UserIdentifier> getUsers() {
            return orderedUsers;
        }

        public UserIdentifier findNextUser(UserIdentifier currentUserId)
        {
            // Return the next user that isn't the current user.
            for (UserIdentifier nextUser : orderedUsers) {
                if (!currentUserId.equals(nextUser)) {
                    return nextUser;
                }
            }
            // Reached when the list is empty or holds only the given user.
            return UserIdentifier.LOGGED_OUT;
        }

        public UserLifecycle lifecycleOf(UserIdentifier userId) {
            // LOGGED_OUT resolves to the shared lifecycle before the map check, so switching from
            // or to it needs no map entry.
            if (userId.isLoggedOutUser()) {
                return loggedOutLifecycle;
            } else if (!hasUser(userId)) {
                throw new InvalidUserIdentifierException(userId);
            }
            return lifecycleMap.get(userId);
        }

        public void moveToFront(UserIdentifier userId) {
            // Users missing from the list, such as LOGGED_OUT, are left out rather than added.
            if (orderedUsers.remove(userId)) {
                orderedUsers.add(0, userId);
            }
        }

        public void removeUser(UserIdentifier userId)
        {
            // Removing an unknown user throws InvalidUserIdentifierException.
            if (!hasUser(userId)) {
                throw new InvalidUserIdentifierException(userId);
            }

            lifecycleMap.remove(userId);
            orderedUsers.remove(userId);
        }
    }
}
