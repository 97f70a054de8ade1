/*
 * Returns the shared PolicyHandles.INSTANCE as a ServiceHandle.
 */
package unnamed;

public final class PolicyProvider {
  public static ServiceHandle providePolicy() {
    return PolicyHandles.INSTANCE;
  }
}
