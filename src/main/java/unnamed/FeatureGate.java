/*
 * Gate check that reports every FeatureGateConfig as disabled, whatever its contents.
 */
package unnamed;

public final class FeatureGate {

  public static boolean isEnabled(FeatureGateConfig gate) {
    return false;
  }
}
