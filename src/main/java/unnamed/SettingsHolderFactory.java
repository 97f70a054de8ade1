package unnamed;

public final class SettingsHolderFactory implements InstanceFactory<SettingsHolder>
{
  public static SettingsHolder provide(IntentArgs intentArgs)
  {
    // The created holder is passed through ProvisionChecks.nonNull before it is returned.
    return (SettingsHolder)ProvisionChecks.nonNull(SettingsFactory.create(intentArgs));
  }
}
