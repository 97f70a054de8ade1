/*
 * Re-emits each Explore settings change from the observer as a NoValue signal, so subscribers
 * learn only that a change happened, not what changed.
 */
package unnamed

/**
 * Sends notifications when the settings on Explore change.
 */
class ExploreSettingsStream(private val exploreSettingsChangeObserver: ExploreSettingsChangeObserver) : ExploreSettingsProvider {
    override fun observe(): io.reactivex.Observable<NoValue> {
        return exploreSettingsChangeObserver.observe().map {
            mapToNoValue(it)
        }
    }

    private fun mapToNoValue(it: ExploreSettingsChange): NoValue {
        return NoValue
    }
}
