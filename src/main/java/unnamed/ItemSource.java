/*
 * Supplies a set of SensitiveMediaCategory values through one accessor.
 */
package unnamed;

import java.util.Set;

public interface ItemSource {
    Set<SensitiveMediaCategory> getItems();
}
