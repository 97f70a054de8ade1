package unnamed;

public final class MarketProvider implements InstanceFactory<MarketConfig.Market> {
  /**
   * Returns the market from MarketModule, passed through ProviderUtils.checkNotNull.
   */
  public static MarketConfig.Market provide() {
    return ProviderUtils.checkNotNull(MarketModule.provideMarket());
  }
}
