/*
 * Returns the single native library name, webrtcnative, as a list.
 */
package unnamed;

import java.util.List;

public final class WebrtcNativeLibraries {
    public static List<String> getLibraries() {
        return ActionList.listOf("webrtcnative");
    }
}
