package unnamed

/**
 * Represents a price.
 *
 * @param currencyCode The currency code.
 * @param microValue The string representation of the price value, in micro-units.
 */
data class Price(val currencyCode: CurrencyCode, val microValue: String)
