/*
 * Component graph interface that adds one accessor returning a set of FeatureEntry values.
 */
package unnamed;

import java.util.Set;

public interface FeatureProvider5 extends ComponentGraph {
    Set<FeatureEntry> getFeatureSet();
}
