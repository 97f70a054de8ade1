package unnamed;

public final class FeatureProviderFactory implements Provider3<AnimatedPanelView> {
  /**
   * Passes the created panel view through ProviderUtils3.checkNotNull before returning it.
   */
  public static AnimatedPanelView provide(FeatureModule featureModule, ItemsModule itemsModule) {
    return ProviderUtils3.checkNotNull(ItemsFactory.create(featureModule, itemsModule));
  }
}
