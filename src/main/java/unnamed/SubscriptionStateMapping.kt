package unnamed

/**
 * Maps subscription state strings to [ContentAction], defaulting to [ContentAction.Unsubscribed].
 */
class SubscriptionStateMapping :
    EnumStringConverter<ContentAction>(
        ContentAction.Unsubscribed,
        mapOf(
            "Unsubscribed" to ContentAction.Unsubscribed,
            "Subscribed" to ContentAction.Subscribed,
        ),
    )
