/*
 * Formats a string micro-unit amount for a currency, possibly returning null.
 */
package unnamed

interface MicroValueFormatter {
  fun formatMicroValue(microValue: String, currencyCode: CurrencyCode): String?
}
