package unnamed;

public final class FlagPolicyProvider implements InstanceFactory<FlagPolicy> {
  /**
   * Returns the policy that FlagPolicyModule builds from the given flags, passed through
   * ProviderUtils.checkNotNull.
   */
  public static FlagPolicy provide(Flags flags) {
    return ProviderUtils.checkNotNull(FlagPolicyModule.provideFlagPolicy(flags));
  }
}
