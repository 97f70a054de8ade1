/*
 * Holds the two dependencies given at construction in public final fields, as a
 * ClientDependencies.
 */
package unnamed;

public class DependencyBundle implements ClientDependencies {
  public final SpaceJoinBlockReason userStore;
  public final CallerSession featureSwitches;

  public DependencyBundle(SpaceJoinBlockReason userStore, CallerSession featureSwitches) {
    this.userStore = userStore;
    this.featureSwitches = featureSwitches;
  }
}
