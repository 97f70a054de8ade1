/*
 * Handles the result of a block request for one user. On success it adds flag 4 for the user's id
 * to the friendship cache, and on failure it shows a message built from the username. In either
 * case it then emits a BLOCK user action event.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class BlockCallback implements RequestCallbacks.Listener {
    public final BlockActionHandler owner;
    public final UserInfo user;

    public BlockCallback(BlockActionHandler blockActionHandler, UserInfo userInfo) {
        this.owner = blockActionHandler;
        this.user = userInfo;
    }

    @Override
    public final void onComplete(@NonNull ApiOperation d) {
        // The operation is cast to ApiRequest, so any other ApiOperation throws
        // ClassCastException.
        if (((ApiRequest) d).getResult().success) {
            this.owner.friendshipCache.addFlag(4, this.user.getId());
        } else {
            Toaster.get().showMessage(0, this.owner.context.getResources().getString(2131952143, this.user.getUsername()));
        }
        this.owner.userEvents.onNext(new UserActionEvent(UserAction.BLOCK, this.user.getUserReference()));
    }
}
