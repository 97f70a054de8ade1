/*
 * BaseHost exposing timelineConfig; get() resolves the registered instance from ServiceLocator8 by
 * class.
 */
package unnamed

interface CompanionSource : BaseHost {
    val timelineConfig: TimelineConfig

    companion object {
        fun get(): CompanionSource =
            ServiceLocator8.instance().resolve(CompanionSource::class.java) as CompanionSource
    }
}
