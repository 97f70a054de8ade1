/*
 * Returns an immutable empty map and ignores the data spec argument.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static Map emptyMap(com.google.android.exoplayer2.upstream.a dataSpec) {
        return Collections.emptyMap();
    }
}
