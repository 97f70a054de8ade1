/*
 * Binds the current session's avatar into a compose item's user image view and forwards clicks on
 * it to a listener. onBind reloads the avatar and its content description only when the session
 * has changed, and it registers this holder as the click listener only while the item is focused.
 * onUnbind clears both the listener and the remembered session. The number of logged-in accounts
 * is read once, at construction.
 */
package unnamed;

import android.view.View;

import com.twitter.media.ui.image.UserImageView;
import com.twitter.util.user.UserIdentifier;

public class UserImageViewHolder extends ItemViewBinder<UserImageViewHolder.UserImageViewHolderHost>
        implements View.OnClickListener {
    private final UserImageViewHolderListener listener;
    private final int loggedInCount;
    private ComposeItemState itemState;
    private Session currentSession;

    public UserImageViewHolder(
            UserImageViewHolderHost host, ItemViewDelegate.Params parentArgs, UserImageViewHolderListener listener, ComposeItemState itemState) {
        super(host, parentArgs);
        this.listener = listener;
        this.itemState = itemState;
        // Taken once, so accounts added or removed later do not change the accessibility choice
        // made in onBind.
        loggedInCount = UserIdentifier.getAllCurrentlyLoggedIn().size();
    }

    private UserImageView getUserImageView() {
        return getViewHost().getUserImageView();
    }

    @Override
    protected void onUnbind(ComposeItem item) {
        getUserImageView().setOnClickListener(null);
        currentSession = null;
    }

    @Override
    protected void onBind(ComposeItem item) {
        Session session = itemState.getOwnerInfo();
        UserImageView view = getUserImageView();
        // Comparing with the cached session lets a rebind with the same session skip reloading the
        // avatar; onUnbind resets the cache so the next bind always reloads.
        boolean equals = session.equals(currentSession);
        int zero = 0;
        int one = 1;
        if (!equals) {
            currentSession = session;
            view.setUser(session.getUser());
            view.setContentDescription(
                    view.getResources().getString(SessionStrings.avatarContentDescription, currentSession.getSessionName()));
        }
        if (itemState.getFocusState(item) == ItemFocus.State.FOCUSED) {
            view.setOnClickListener(this);
        } else {
            view.setOnClickListener(null);
        }
        // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES and 2 is NO, so the avatar is announced only
        // on the first item when more than one account is logged in. For example, the first item
        // with a single account gets 2.
        view.setImportantForAccessibility(
                (itemState.isFirst(item) && loggedInCount > 1 ? 1 : zero) == 0 ? 2 : one);
    }

    @Override
    public void onClick(View view) {
        ComposeItem item = getBoundItem();
        // Focus is checked again at click time because the item may have lost focus since it was
        // bound.
        if (item != null && itemState.getFocusState(item) == ItemFocus.State.FOCUSED) {
            listener.onUserImageClicked();
        }
    }

    public interface UserImageViewHolderListener extends ItemViewDelegate.Listener {
        void onUserImageClicked();
    }

    public interface UserImageViewHolderHost extends ViewHost {
        UserImageView getUserImageView();
    }
}
