package unnamed

import java.text.NumberFormat
import java.util.Currency

class CurrencyFormatter : MicroValueFormatter {
    /**
     * Formats [microValue] (in micro-units, 1 USD = 1'000'000) based on [currencyCode]
     *
     * @param microValue micro-value to be formatted
     * @param currencyCode ISO4217 compliant currency
     */
    override fun formatMicroValue(microValue: String, currencyCode: CurrencyCode): String? {
        // For example, "2500000" becomes 2.5; non-numeric input throws here, outside the try.
        val value = microValue.toDouble() / 1000000
        // Uses the default locale, so symbol placement and separators follow the device.
        val formatter = NumberFormat.getCurrencyInstance()
        return try {
            formatter.setCurrency(Currency.getInstance(currencyCode.toString()))
            formatter.format(value)
        } catch (e: Exception) {
            // the device may not recognize the currency code
            ErrorReporter.report(e)
            null
        }
    }
}
