/*
 * Delegates to FallbackProviders to resolve an activity's component binding, given a fallback
 * provider.
 */
package unnamed;

import javax.inject.Provider;

public final class ComponentFactory13 {
    public static ComponentBinding<?> create(BaseFragmentActivity activity, Provider<ActivityComponent> fallbackProvider) {
        return FallbackProviders.resolve(activity, fallbackProvider);
    }
}
