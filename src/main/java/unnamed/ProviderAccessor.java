/*
 * Builds TransitionAnimations by passing a TransitionAnimationsModule proxy to
 * defaults.createDefaults.
 */
package unnamed;

public final class ProviderAccessor {

    public static TransitionAnimations provideAnimations() {
        return TransitionAnimationsModule.defaults.createDefaults(ProxyFactory.createProxy(TransitionAnimationsModule.class));
    }

}
