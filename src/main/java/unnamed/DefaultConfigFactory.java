/*
 * Builds a Graph that is disabled and has a count of zero.
 */
package unnamed;

public final class DefaultConfigFactory {
  public static Graph createDefaultConfig() {
    return new Graph.Builder()
            .setEnabled(false)
            .setCount(0)
            .build();
  }
}
