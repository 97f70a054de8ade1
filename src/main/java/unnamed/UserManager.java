package unnamed;

import com.twitter.util.user.UserIdentifier;

import io.reactivex.Observable;

import java.util.List;

/**
 * The users that are logged into the device: which one is current, each one's lifecycle, and the
 * streams of users added, removed and switched to.
 */
public interface UserManager {
    boolean isLoggedIn(UserIdentifier userId);

    boolean hasUser(UserIdentifier userId);

    UserIdentifier getCurrentUser();

    void setCurrentUser(UserIdentifier userId);

    /** The current user, if defined, then each user switched to. */
    Observable<UserIdentifier> observeCurrentUser();

    UserLifecycle getLifecycle(UserIdentifier userId);

    /** The logged-in users, the most recently current first. */
    List<UserIdentifier> getAllUsers();

    Observable<UserIdentifier> observeUserAdded();

    Observable<UserIdentifier> observeUserRemoved();

    Observable<UserIdentifier> observeUserSwitches();
}
