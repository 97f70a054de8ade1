/*
 * Returns Flagged.Defaults.isOptedOut evaluated on a proxy created from Flagged.
 */
package unnamed;

public final class FeatureToggle3 {


    public static boolean isEnabled() {
        return Flagged.Defaults.isOptedOut(ProxyFactory.createProxy(Flagged.class));
    }
}
