package unnamed

import io.reactivex.Completable
import io.reactivex.Single

interface DataReader {
    fun write(): Completable

    /**
     * Yields the SubscriptionProductFeatures wrapped in Single.
     */
    fun read(): Single<SubscriptionProductFeatures>
}
