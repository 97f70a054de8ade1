package unnamed

/**
 * Where the subscriptions settings screen was opened from: no particular place, a deep link, or a
 * completed purchase.
 */
enum class ReferringContext {
    NONE,
    DEEPLINK,
    PURCHASE
}
