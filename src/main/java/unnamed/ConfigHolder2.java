/*
 * Exposes the shared SharedInstance through a static getter that asks its Companion.
 */
package unnamed;

public final class ConfigHolder2 {

  static {
    SharedInstance.Companion companion = SharedInstance.Companion;
  }

  public static SharedInstance getInstance() {
    return SharedInstance.Companion.getInstance();
  }
}
