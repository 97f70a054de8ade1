package unnamed

/**
 * Single boolean gate; implementations decide where the enabled state comes from.
 */
interface FeatureGate3 {
    /**
     * @return true if the gate is enabled.
     */
    val isEnabled: Boolean
}
