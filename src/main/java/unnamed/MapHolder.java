/*
 * Wraps one raw, mutable HashMap that starts empty for each instance.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap entries = new HashMap<>();

    public MapHolder() {
    }
}
