package unnamed

/**
 * The configuration of one feature gate (`FeatureGate.isEnabled`); declares no members, as no caller reads one.
 */
interface FeatureGateConfig
