/*
 * Immutable holder for a single boolean set once at construction.
 */
package unnamed;

public class FeatureFlag {
    public final boolean enabled ;

    public FeatureFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
