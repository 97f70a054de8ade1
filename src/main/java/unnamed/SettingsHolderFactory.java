package unnamed;

import dagger.internal.Preconditions;

public final class SettingsHolderFactory implements InstanceFactory<SettingsHolder>
{
  public static SettingsHolder provide(IntentArgs intentArgs)
  {
    // The created holder is passed through Preconditions.checkNotNull before it is returned.
    return (SettingsHolder)Preconditions.checkNotNull(SettingsFactory.create(intentArgs));
  }
}
