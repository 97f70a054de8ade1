/*
 * Fetches a user's notification channel definitions over the network and turns them into Android
 * NotificationChannel objects. fetchNotificationChannels sends a ChannelsRequest through the
 * request dispatcher, logs the outcome as a low-sampled client event, and then maps the response.
 * buildChannelGroups splits the response into its group model and channel models and drops
 * channels with an invalid importance. buildChannel sets each remaining channel's group, lights,
 * vibration and sound from its model.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings

import com.twitter.util.user.UserIdentifier

internal class ChannelListFetcher(
    private val httpRequestController: RequestDispatcher,
    private val clientIdentity: ClientIdentity
) : Presenter {
    override fun fetchNotificationChannels(
        groupId: String,
        userIdentifier: UserIdentifier,
        accountSettings: AccountSettings
    ): RxSingle<List<NotificationChannel>> {
        val request = ChannelsRequest(userIdentifier, clientIdentity)
        // The logging hooks sit before map, so a success is logged before any conversion runs, and
        // an error is logged and still reaches the subscriber.
        return httpRequestController.executeForResult(request)
            .doOnSuccess { onFetchSuccess(userIdentifier, it) }
            .doOnError { onFetchFailure(userIdentifier, it) }
            .map { buildChannelGroups(it) }
    }

    private fun onFetchSuccess(
        userIdentifier: UserIdentifier,
        response: NotificationChannelsResponse
    ) {
        logFetch(userIdentifier, "success")
    }

    private fun onFetchFailure(userIdentifier: UserIdentifier, throwable: Throwable) {
        logFetch(userIdentifier, "failure")
    }

    private fun buildChannelGroups(response: NotificationChannelsResponse): List<NotificationChannel> {
        // Destructuring takes the group model from the response's first component and the channel
        // list from its second.
        val (notificationChannelGroupModel, notificationChannelModels) = response

        val androidChannels = CollectionUtils2.get<NotificationChannel>()
        val androidChannelGroup = NotificationChannelGroup(
            notificationChannelGroupModel.id,
            notificationChannelGroupModel.name
        ).apply {
            // NotificationChannelGroup only gained a description setter in API 28, so on older
            // devices the group is built without one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                description = notificationChannelGroupModel.description
            }
        }

        for (notificationChannel in notificationChannelModels) {
            // Int.MIN_VALUE marks an invalid importance. Such a channel is reported and skipped,
            // not built, so a response with three channels, one of them invalid, yields two.
            if (notificationChannel.importance == Int.MIN_VALUE) {
                ErrorReporter3.report(IllegalStateException("Invalid notification channel importance"))
            } else {
                androidChannels.add(
                    buildChannel(
                        notificationChannel,
                        notificationChannelGroupModel
                    )
                )
            }
        }
        return androidChannels.build()
    }

    companion object {
        private fun buildChannel(
            notificationChannelModel: NotificationChannelModel,
            notificationChannelGroupModel: NotificationChannelGroupModel
        ): NotificationChannel {
            return NotificationChannel(
                notificationChannelModel.id,
                notificationChannelModel.name,
                notificationChannelModel.importance
            ).apply {
                // Every channel is put in the response's single group, whatever group it was
                // listed under.
                group = notificationChannelGroupModel.id
                enableLights(notificationChannelModel.lightsEnabled)
                enableVibration(notificationChannelModel.vibrationEnabled)
                // DEFAULT uses the system default notification sound with notification usage; any
                // other mode clears the sound, so the channel is silent.
                if (notificationChannelModel.sound == SoundMode.DEFAULT) {
                    setSound(
                        Uri.parse(Settings.System.DEFAULT_NOTIFICATION_URI.toString()),
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                    )
                } else {
                    setSound(null, null)
                }
            }
        }

        private fun logFetch(userIdentifier: UserIdentifier, status: String) {
            // The status argument is the last part of the event name, so success and failure are
            // recorded as separate events.
            val eventName = EventName.create(
                "notification", "", "", "fetch_channels_via_network", status
            )
            val eventBuilder = ClientEventLog(eventName).withLowSampling()
            AppContext2.get().log(userIdentifier, eventBuilder)
        }
    }
}
