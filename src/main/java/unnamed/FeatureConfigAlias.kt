package unnamed

/** The feature switches, as the Kotlin flag readers name them. */
typealias FeatureConfig = FeatureSwitches
