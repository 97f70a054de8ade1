/*
 * Supplies the play/pause button of an audio notification and turns its action into a playback
 * toggle. The icon and label reflect whether the voice service is playing when the button is
 * built, so the notification must be rebuilt to show a new state.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.twitter.util.user.UserIdentifier

class PlaybackNotificationHandler(
    private val context: Context,
    private val serviceBinder: VoiceServiceBinder,
    private val dispatcher: PlaybackEventDispatcher
) : NotificationActionHandler {

    override fun onNotificationAction(
        context: Context,
        owner: UserIdentifier,
        bundle: Bundle,
        action: String?,
        intent: Intent?
    ) {
        // Every action toggles playback; the action name, bundle and intent are ignored.
        dispatcher.dispatch(PlaybackEventDispatcher.Event.TogglePlayback)
    }

    override fun buildPlaybackNotification(
        notificationInfo: NotificationInfo,
        notificationAction: NotificationAction
    ): NotificationButtons.Action {
        val playbackAction = NotificationButtonAction(emptyList(), "toggle_playback")
        // Any state other than PLAYING gets the play icon and label.
        val isPlaying = serviceBinder.state == VoiceState.PLAYING
        val iconId = if (isPlaying) {
            ActionStringIds.ic_pause
        } else {
            ActionStringIds.ic_play
        }
        val text = if (isPlaying) {
            context.getString(AvStrings.pause)
        } else {
            context.getString(AvStrings.play)
        }
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take this intent's extras
        // instead of keeping the old ones.
        val intent = NotificationIntentBuilder(
            context,
            NotifActions.AUDIO_TOGGLE_PLAYBACK_ACTION,
            notificationInfo
        ).setActions(playbackAction, playbackAction).build(PendingIntent.FLAG_UPDATE_CURRENT)
        return NotificationButtons.Action(
            iconId,
            text.toUpperCase(LocaleUtils.getLocale()),
            intent
        )
    }
}
