package unnamed;

import dagger.internal.Preconditions;

public final class FlagPolicyProvider implements InstanceFactory<FlagPolicy> {
  /**
   * Returns the policy that FlagPolicyModule builds from the given flags, passed through
   * Preconditions.checkNotNull.
   */
  public static FlagPolicy provide(Flags flags) {
    return Preconditions.checkNotNull(FlagPolicyModule.provideFlagPolicy(flags));
  }
}
