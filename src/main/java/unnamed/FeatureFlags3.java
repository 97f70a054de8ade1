/*
 * A flag check that is fixed off: isEnabled always returns false.
 */
package unnamed;

public final class FeatureFlags3 {
  public static boolean isEnabled() {
    return false;
  }
}
