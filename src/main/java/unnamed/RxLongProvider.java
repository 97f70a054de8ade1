/*
 * Returns the tick stream by calling the registry's default implementation on a proxy of the
 * registry interface.
 */
package unnamed;

public final class RxLongProvider {

    public static io.reactivex.Observable<Long> observeLong() {
        return TickSourceDelegate.Registry.DefaultImpls.ticks(ProxyFactory.createProxy(TickSourceDelegate.Registry.class));
    }
}
