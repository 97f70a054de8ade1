/*
 * Builds in-app message data for a notification about users: the text comes from a string resource
 * filled with the notification's argument, and tapping it opens a users list for the
 * notification's user ids with follow buttons shown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.twitter.users.UsersContentViewArgs;

public class UsersContentViewBinder extends BaseContentBinder {
    private final Context context;

    public UsersContentViewBinder(BinderArgs args, Context context) {
        super(args);
        this.context = context;
    }

    private Intent buildIntent(NotificationInfo notificationInfo) {
        UsersContentViewArgs args = new UsersContentViewArgs.Builder()
                .setUserType(18)
                .setShowFollowButton(true)
                .setUserIds(notificationInfo.getUserIds())
                .build();

        return AppObjectGraph.get().getUsersIntentFactory().createIntent(this.context, args);
    }

    private void openUsers(NotificationInfo notificationInfo, View view) {
        // The intent is built only when tapped, from the stored context, then started through the
        // tapped view's own context.
        Intent usersIntent = this.buildIntent(notificationInfo);
        view.getContext().startActivity(usersIntent);
    }

    @Override
    public SocialInAppMessageData buildAction(final NotificationInfo notificationInfo) {
        return new SocialInAppMessageData.Builder()
                .setNotificationInfo(notificationInfo)
                .setText(context.getString(ContentStrings.users_in_app_message, notificationInfo.getTextArgument()))
                .setOpenClickListener(v -> openUsers(notificationInfo, v)).setIcon(29)
                .build();
    }
}
