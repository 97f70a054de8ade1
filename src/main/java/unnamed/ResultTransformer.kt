package unnamed

/**
 * Maps a NotificationInfo to a u100 that yields a MessageNotificationBuilder.
 */
interface ResultTransformer : Mapper2<NotificationInfo, u100<MessageNotificationBuilder>>
