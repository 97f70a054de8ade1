/*
 * Bundles the payment source error's title, identifier string, message and OK label.
 */
package unnamed

val paymentSourceError = FragmentDescriptor(
    PaymentStrings.paymentSourceErrorTitle,
    "PAYMENT_SOURCE_ERROR",
    PaymentStrings.paymentSourceErrorMessage,
    android.R.string.ok
)
