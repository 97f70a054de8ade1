package unnamed;

public final class FollowersPercentageCalculatorFactory implements Provider3<FollowersPercentageCalculator> {
    /**
     * The provided calculator is returned through checkNotNullFromProvides.
     */
    public static FollowersPercentageCalculator createCalculator(ImpressionEstimator impressionEstimator) {
        return ProviderUtils3.checkNotNullFromProvides(FollowersPercentageModule.provideCalculator(impressionEstimator));
    }
}
