/*
 * Listens for account changes and sends one request per event through the dispatcher. Each
 * AddAccountRequest or RemoveAccountRequest carries the stored context, the owner identifier and
 * the changed account's id.
 */
package unnamed;

import android.content.Context;

import com.twitter.util.user.UserIdentifier;

public class UserAccountActions implements AccountChangeListener {
    private final Context context;
    private final UserIdentifier userIdentifier;
    private final RequestDispatcher requestDispatcher;

    public UserAccountActions(Context context, UserIdentifier owner, RequestDispatcher dispatcher) {
        this.context = context;
        userIdentifier = owner;
        requestDispatcher = dispatcher;
    }

    @Override
    public void onAccountAdded(UserIdentifier added) {
        // The final request argument is null for both added and removed accounts.
        requestDispatcher.dispatch(new AddAccountRequest(this.context, userIdentifier, added.getId(), null));
    }

    @Override
    public void onAccountRemoved(UserIdentifier removed) {
        requestDispatcher.dispatch(new RemoveAccountRequest(this.context, userIdentifier, removed.getId(), null));
    }
}
