package unnamed

interface DataReader {
    fun write(): hp6

    /**
     * Yields the SubscriptionProductFeatures wrapped in u100.
     */
    fun read(): u100<SubscriptionProductFeatures>
}
