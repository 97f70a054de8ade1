package unnamed

/**
 * The mode that `@FeatureFlagAnnotation` gives a flag; DEFAULT unless the annotation names another.
 */
enum class FeatureMode {
    DEFAULT
}
