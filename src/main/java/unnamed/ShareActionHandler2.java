/*
 * Handles the FOLLOW_ACCEPT_ACTION notification action. createAction puts the sender's id under
 * user_id in a bundle and wraps it, with icon and title, in a PendingIntent. handleAction expects
 * the same user_id key and enqueues a silent FollowRequestActionRequest through the resource
 * provider.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.twitter.util.user.UserIdentifier;

import java.util.Collections;

public class ShareActionHandler2 implements NotificationActionHandler {
    private final Context context;
    private final ResourceProvider2 actionHandler;

    public ShareActionHandler2(Context context2, ResourceProvider2 resourceProvider2) {
        this.context = context2;
        this.actionHandler = resourceProvider2;
    }

    @Override
    public r4q.a createAction(NotificationInfo notification, ActionStyling streamActionStyling) {
        Bundle bundle = new Bundle();
        ActionIntentSpec finish = new ActionIntentSpec(Collections.emptyList(), "accept");
        bundle.putLong("user_id", notification.users.sender.id);
        int icon = NotificationIcons.accept;
        PendingIntent build = new NotificationIntentBuilder(context, NotifActions.FOLLOW_ACCEPT_ACTION, notification).setActions(finish, finish).setIconAndTitle(icon, context.getString(ToastResources.acceptActionTitle)).setExtras(bundle).build();
        return new r4q.a(icon, Nullables.orDefault(streamActionStyling.label, context.getString(ToastResources.defaultActionLabel)), build);
    }

    @Override
    public void handleAction(Context context2, UserIdentifier userIdentifier, Bundle bundle, String str, Intent intent) {
        // A bundle without user_id makes getLong return 0, which is then sent as the target id.
        long j = bundle.getLong("user_id");
        TwitterRequest request = new FollowRequestActionRequest(context2, userIdentifier, j, 1);
        request.setSilent(true);
        actionHandler.enqueue(request);
    }
}
