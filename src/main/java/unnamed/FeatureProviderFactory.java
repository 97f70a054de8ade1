package unnamed;

import dagger.internal.Preconditions;

public final class FeatureProviderFactory implements Provider3<AnimatedPanelView> {
  /**
   * Passes the created panel view through Preconditions.checkNotNull before returning it.
   */
  public static AnimatedPanelView provide(FeatureModule featureModule, ItemsModule itemsModule) {
    return Preconditions.checkNotNull(ItemsFactory.create(featureModule, itemsModule));
  }
}
