/*
 * Callback told when an account, keyed by its user identifier, is added or removed.
 */
package unnamed;

import com.twitter.util.user.UserIdentifier;

public interface AccountChangeListener {
    void onAccountAdded(UserIdentifier userId);

    void onAccountRemoved(UserIdentifier userId);
}
