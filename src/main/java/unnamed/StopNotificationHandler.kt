/*
 * Supplies the stop button for a notification and handles its click by sending a Stop event to the
 * service dispatcher. createAction builds the pending intent and label. onActionClicked ignores
 * all of its arguments and only dispatches.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.twitter.util.user.UserIdentifier

internal class StopNotificationHandler(
    private val context: Context,
    private val dispatcher: ServiceDispatcher
) : NotificationActionHandler {
    override fun createAction(
        notificationInfo: NotificationInfo,
        notificationAction: NotificationAction
    ): NotificationSupport.Action {
        val intentAction = NotificationIntentAction(emptyList(), "stop")
        val intent = NotificationIntentBuilder(context, NotifActions.STOP_ACTION, notificationInfo)
            .setActions(intentAction, intentAction)
            .buildPendingIntent(PendingIntent.FLAG_UPDATE_CURRENT)
        // A title set on the action wins. Otherwise the shared stop string is used, and either one
        // is uppercased in the app locale.
        val title = notificationAction.title ?: context.getString(CommonStrings.stop)
        return NotificationSupport.Action(NotificationIcons.stop, title.uppercase(LocaleUtils.getLocale()), intent)
    }

    override fun onActionClicked(
        context: Context,
        owner: UserIdentifier,
        bundle: Bundle,
        s: String?,
        intent: Intent?
    ) {
        dispatcher.dispatch(ServiceDispatcher.Event.Stop)
    }
}
