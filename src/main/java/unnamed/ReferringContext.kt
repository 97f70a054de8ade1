package unnamed

/**
 * Where the subscriptions settings screen was opened from: no particular place, a deep link, a
 * completed purchase, or the settings (their search's entry).
 */
enum class ReferringContext {
    NONE,
    DEEPLINK,
    PURCHASE,
    SETTINGS
}
