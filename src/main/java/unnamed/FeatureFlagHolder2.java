/*
 * Mutable holder for one public boolean flag, false until set.
 */
package unnamed;

public final class FeatureFlagHolder2 {

  public boolean enabled;

}
