/*
 * Builds the default Graph config: enabled, not persistent, starting at count zero, capped at
 * twelve.
 */
package unnamed;

public final class ConfigDefaults2 {

    public static Graph createDefaultConfig() {
        return (Graph) new Graph.Builder()
                .setInitialCount(0)
                .setEnabled(true)
                .setPersistent(false)
                .setMaxCount(12)
                .build();
    }
}
