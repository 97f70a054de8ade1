package unnamed;

import dagger.internal.Preconditions;

public final class MarketProvider implements InstanceFactory<MarketConfig.Market> {
  /**
   * Returns the market from MarketModule, passed through Preconditions.checkNotNull.
   */
  public static MarketConfig.Market provide() {
    return Preconditions.checkNotNull(MarketModule.provideMarket());
  }
}
