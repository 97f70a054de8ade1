/*
 * Delegates component creation for the given host straight to SubtaskStateFactory.create.
 */
package unnamed;

public final class ComponentFactory14 {
  public static ComposeResult createComponent(ItemHost appRpcScheduler) {
    return SubtaskStateFactory.create(appRpcScheduler);
  }
}
