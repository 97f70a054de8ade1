package unnamed

/**
 * The events of the account verification request (inferred: the account information's row, clicked).
 */
object VerificationEvents {

    @JvmField
    val REQUEST_CLICK = EventName("settings", "account_info", "", "verification_request", "click")
}
