/*
 * Static factories that build two timeline components, both configured with the global
 * FeatureSwitches instance.
 */
package unnamed;

public final class TimelineComponentFactory {

    public static TimelineComponent createComponent(CompletableAction onTimer) {
        return new MediaAutoplayBlacklist(FeatureSwitches.get(), onTimer);
    }

    public static Teardown createDefaultComponent() {
        return new SubscriptionReadyTracker(FeatureSwitches.get());
    }
}
