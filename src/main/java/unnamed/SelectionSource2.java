/*
 * Named source that can be enabled, reset, and intersect two key collections.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface SelectionSource2 {
    String getName();

    boolean isEnabled();

    Set<String> intersectKeys(Collection<String> profileIds, Collection<String> profileIds2);

    void reset();
}
