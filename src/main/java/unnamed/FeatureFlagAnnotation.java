/*
 * Annotation with a required int version and a mode defaulting to FeatureMode.DEFAULT.
 */
package unnamed;

public @interface FeatureFlagAnnotation {
    FeatureMode mode() default FeatureMode.DEFAULT;

    int version();

}
