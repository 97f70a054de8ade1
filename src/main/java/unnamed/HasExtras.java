/*
 * Exposes a map of extra values keyed by string.
 */
package unnamed;

import java.util.Map;

public interface HasExtras {
    Map<String, Object> getExtras();
}
