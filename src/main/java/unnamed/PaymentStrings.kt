package unnamed

/** The payment screens' texts, by resource id. */
object PaymentStrings {
    @JvmField val paymentSourceErrorTitle: Int = R.string.payment_source_error_title
    @JvmField val paymentSourceErrorMessage: Int = R.string.payment_source_error_message
}
