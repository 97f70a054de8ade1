/*
 * Exposes whether a product feature is enabled as a stream of booleans; the private NEVER
 * instance's stream never emits or completes.
 */
package unnamed

interface ProductFeatureAvailability {

    fun observeEnabled(): io.reactivex.Observable<Boolean>

    companion object {

        private val NEVER = object : ProductFeatureAvailability {

            override fun observeEnabled(): io.reactivex.Observable<Boolean> {
                return io.reactivex.Observable.never()
            }
        }
    }
}
