package unnamed

import io.reactivex.Single

/**
 * Maps a NotificationInfo to a Single that yields a MessageNotificationBuilder.
 */
interface ResultTransformer : Mapper2<NotificationInfo, Single<MessageNotificationBuilder>>
