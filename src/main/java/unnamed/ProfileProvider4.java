/*
 * Wraps the item host and passes it through the controller wrapper.
 */
package unnamed;

public final class ProfileProvider4 {
  public static ComposeResult provide(ItemHost host, ControllerWrapper controllerWrapper) {
    return controllerWrapper.apply(ItemHosts.wrap(host));
  }
}
