package unnamed

import io.reactivex.Completable

interface DataReader {
    fun write(): Completable

    /**
     * Yields the SubscriptionProductFeatures wrapped in u100.
     */
    fun read(): u100<SubscriptionProductFeatures>
}
