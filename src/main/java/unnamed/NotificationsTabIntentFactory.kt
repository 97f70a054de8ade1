package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The notification layer's intents ([NotificationIntentFactory]), written from their calls. The
 * fallback that a notification's tap opens when its target can't be started ([createIntent]) is the
 * main screen on its notifications tab ([MainActivityTab.CONNECT], the "connect" that
 * [NotificationIntentRouter] routes to this factory); a notification's own intent views its link,
 * and there is none without one.
 */
class NotificationsTabIntentFactory(private val context: Context) : NotificationIntentFactory {

    override fun createIntent(): Intent =
        ActivityArgsIntentFactory.get().createIntent(context, TimelineDestination(MainActivityTab.CONNECT.tag))

    override fun apply(input: NotificationInfo): Intent? =
        input.uri?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
}
