/*
 * Turns a NotificationInfo into in-app message data. The text is a localized string formatted with
 * the notification's display name, and an open click starts an activity built for that
 * notification. The presenter goes to the superclass, and the stored context is used only for the
 * string lookup.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class LinkActionProvider extends InAppMessageFactory {
    private final Context context;

    public LinkActionProvider(SocialInAppMessagePresenter socialInAppMessagePresenter, Context context) {
        super(socialInAppMessagePresenter);
        this.context = context;
    }

    @Override
    public SocialInAppMessageData createAction(NotificationInfo info) {
        return new SocialInAppMessageData.Builder().setNotificationInfo(info)
                .setText(context.getString(InAppMessageStrings.notificationText, info.getDisplayName()))
                .setIcon(26)
                .setOpenClickListener(view -> LinkActionProvider.openLink(info, view))
                .build2();
    }

    /**
     * Starts the activity from the clicked view's own context, not the stored one, with the intent
     * built by the companion for the info captured when the message was created.
     */
    private static void openLink(NotificationInfo info, View view) {
        view.getContext().startActivity(CompanionAccess.getCompanion().createIntent(info));
    }
}
