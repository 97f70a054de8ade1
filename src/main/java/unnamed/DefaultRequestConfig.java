/*
 * Builds a Graph in STANDARD mode with both the primary and the secondary switch turned off.
 */
package unnamed;

public final class DefaultRequestConfig {
    public static Graph create() {
        return new Graph.Builder()
            .setMode(GraphMode.STANDARD)
            .setPrimaryEnabled(false)
            .setSecondaryEnabled(false)
            .build();
    }
}
