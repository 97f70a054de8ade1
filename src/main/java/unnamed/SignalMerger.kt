package unnamed

interface SignalMerger {
    object Defaults {
        /**
         * Merges the given signalers into a single observable.
         */
        fun mergeSignals(
            merger: SignalMerger,
            signalers: Set<io.reactivex.Observable<Countable2>>
        ): io.reactivex.Observable<Countable2> {
            // Emissions interleave as they arrive; an error from any source ends the merged
            // stream.
            val merged = io.reactivex.Observable.merge(signalers)
            return merged
        }
    }
}
