/*
 * Returns the Graph from ComponentGraphModule as is, without a null check.
 */
package unnamed;

public final class ComponentGraphProvider {

  public static Graph provide() {
    return ComponentGraphModule.provideGraph();
  }
}
