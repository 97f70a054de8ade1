/*
 * Fetches the dependency subgraph from the app-wide graph holder on each call.
 */
package unnamed;

public final class DependencyProvider {
  public static DependencySubgraph provideDependency() {
    return AppGraphHolder.get().getSubgraph(DependencySubgraph.class);
  }
}
