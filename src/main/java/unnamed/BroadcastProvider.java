/*
 * Creates a DeeplinkLauncher from launch context and intent arguments through
 * BroadcastDeeplinkProviders, passed through checkNotNull.
 */
package unnamed;

public final class BroadcastProvider implements Provider3<DeeplinkLauncher> {
    public static DeeplinkLauncher provide(LaunchContext launchContext, IntentArgs2 intentArgs2) {
        return ProvidesPreconditions.checkNotNull(BroadcastDeeplinkProviders.createDeeplinkLauncher(launchContext, intentArgs2));
    }
}
