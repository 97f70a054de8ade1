/*
 * Supplies the ApiEnvironment from ModeHolder's default state, applied to a proxy of ModeHolder.
 */
package unnamed;

public final class ObjectGraphProvider5 {
    public static ApiEnvironment provideApiEnvironment() {
        return ModeHolder.Defaults.defaultState(ProxyFactory.createProxy(ModeHolder.class));
    }
}
