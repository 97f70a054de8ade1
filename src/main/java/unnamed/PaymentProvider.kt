/*
 * Enum of payment providers. fromName maps null, or any string that does not exactly match a
 * constant name under case-sensitive valueOf, to Unknown instead of throwing.
 */
package unnamed

/**
 * Payment providers; unrecognized names map to [Unknown].
 */
enum class PaymentProvider {
    Unknown,
    AppleAppStore,
    GooglePlay,
    Stripe,
    TPay;

    companion object {
        fun fromName(enumName: String?): PaymentProvider {
            return try {
                enumName?.let { PaymentProvider.valueOf(it) } ?: Unknown
            } catch (e: IllegalArgumentException) {
                Unknown
            }
        }
    }
}
