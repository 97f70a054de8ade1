/*
 * Keeps two maps in step so that a ripple host and its indication can each be found from the
 * other, and both add and remove update both maps.
 */
package unnamed

/**
 * Two-way mapping between each [RippleIndication] and the [RippleHost] view that draws it.
 */
internal class RippleIndicationRegistry {
    private val indicationToHost = mutableMapOf<RippleIndication, RippleHost>()
    private val hostToIndication = mutableMapOf<RippleHost, RippleIndication>()

    fun getIndicationForHost(rippleHostView: RippleHost): RippleIndication? {
        return hostToIndication[rippleHostView]
    }

    fun getHostForIndication(indicationInstance: RippleIndication): RippleHost? {
        return indicationToHost[indicationInstance]
    }

    fun removeIndication(indicationInstance: RippleIndication) {
        // The reverse entry is removed first, because the host can only be found through the
        // forward entry; an unknown indication changes nothing.
        indicationToHost[indicationInstance]?.let { host -> hostToIndication.remove(host) }
        indicationToHost.remove(indicationInstance)
    }

    fun addIndication(indicationInstance: RippleIndication, rippleHostView: RippleHost) {
        indicationToHost[indicationInstance] = rippleHostView
        hostToIndication[rippleHostView] = indicationInstance
    }
}
