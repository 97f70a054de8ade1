/*
 * Sealed TrackingMarker base taking label, pin and hide flags from shared defaults; it samples all
 * events on internal or debug runtime config, otherwise one percent.
 */
package unnamed

sealed class ConnectivityAwareBase : TrackingMarker {

    override val label: String?
        get() = defaultLabel(this)
    override val isPinned: Boolean
        get() = defaultIsPinned(this)
    override val isHidden: Boolean
        get() = defaultIsHidden(this)
    override val samplingRate: SamplingRate
        get() {
            val rt = ConfigProvider.get()
            return if (rt.isInternal() || rt.isDebug()) SamplingRate.ALL else SamplingRate.ONE_PERCENT
        }
}
