package unnamed

/**
 * The tip jar's exchange rates: the bitcoin rate that tip amounts are converted with.
 */
class TipJarExchangeRates(private val rates: Double) {
    fun getRates(): Double = rates
}
