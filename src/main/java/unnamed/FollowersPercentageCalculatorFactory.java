/*
 * Supplies a FollowersPercentageCalculator built by FollowersPercentageModule from an
 * ImpressionEstimator, and throws if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FollowersPercentageCalculatorFactory implements Provider3<FollowersPercentageCalculator> {
    public static FollowersPercentageCalculator createCalculator(ImpressionEstimator impressionEstimator) {
        return Preconditions.checkNotNullFromProvides(FollowersPercentageModule.provideCalculator(impressionEstimator));
    }
}
