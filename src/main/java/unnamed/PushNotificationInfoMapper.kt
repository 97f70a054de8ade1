/*
 * Builds a message notification for a conversation push by loading both avatars and the
 * conversation's messages, then zipping them into one builder. A missing conversation id fails the
 * Single before any loading starts. Each avatar Maybe is materialized, so an empty or failed load
 * still yields an item and that avatar is just null. An error from the message load fails the zip
 * and the result.
 */
package unnamed

import android.graphics.Bitmap
import com.twitter.util.InvalidDataException
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Builds a message notification from push notification info.
 */
class PushNotificationInfoMapper(
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val twitterUserManager: UserManager2,
    private val mediaManager: MediaManager
) : ResultTransformer {

    override fun createNotification(notificationInfo: NotificationInfo): Single<MessageNotificationBuilder> {
        // Fails right away when the info has no conversation id.
        val conversationId = notificationInfo.conversationId
            ?: return Single.error(
                InvalidDataException(
                    "Invalid conversation id for info: $notificationInfo"
                )
            )

        // Runs when createNotification is called, not when the returned Single is subscribed.
        val recipientAvatarUrl = twitterUserManager.getAccount(notificationInfo.recipientId)
            .user.profileImageUrl
        val senderAvatarUrl = notificationInfo.users?.sender?.avatarUrl
        val recipientAvatar = loadAvatarBitmap(recipientAvatarUrl)
        val senderAvatar = loadAvatarBitmap(senderAvatarUrl)
        val messages =
            pushNotificationsRepository.loadConversation(notificationInfo.recipientId, conversationId)
                .map { MapChecks.toList(it) }

        return io.reactivex.Observable.zip<ClickEvent, ClickEvent, List<ConversationMessage>, MessageNotificationBuilder>(
            recipientAvatar.toStream().materialize(),
            senderAvatar.toStream().materialize(),
            messages.toStream()
        ) { recipientAvatarEvent, senderAvatarEvent, conversationMessages ->
            buildNotification(
                notificationInfo,
                recipientAvatarEvent,
                senderAvatarEvent,
                conversationMessages
            )
        }.singleOrError()
    }

    private fun buildNotification(
        notificationInfo: NotificationInfo,
        recipientAvatar: ClickEvent,
        senderAvatar: ClickEvent,
        conversationMessages: List<ConversationMessage>
    ): MessageNotificationBuilder {
        // Holds the bitmap when the load emitted one, and null when it completed empty or failed.
        val recipientAvatarBitmap = recipientAvatar.value as Bitmap?
        val senderAvatarBitmap = senderAvatar.value as Bitmap?
        return MessageNotificationBuilder(
            notificationInfo,
            conversationMessages,
            recipientAvatarBitmap,
            senderAvatarBitmap
        )
    }

    /**
     * A null url gives an empty Maybe and so a null avatar; otherwise the media manager is asked
     * for a 200 by 200 circle-cropped bitmap.
     */
    private fun loadAvatarBitmap(imageUrl: String?): Maybe<Bitmap> {
        if (imageUrl == null) {
            return Maybe.empty()
        }
        val imageRequest = ImageRequest.Builder(imageUrl)
            .setProcessor(CircleCropProcessor())
            .setSize(Size3.of(200, 200))
            .build()
        return mediaManager.peekOrFetchBitmap(imageRequest)
    }
}
