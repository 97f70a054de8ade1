/*
 * Both methods call RelayProvider's companion with a newly created RelayProvider proxy. One
 * creates a ShareChannel relay, and the other exposes a given relay as an Observable.
 */
package unnamed;

public final class PromptSource {
    public static Relay<ShareChannel> getSource() {
        return RelayProvider.Companion.createRelay(ProxyFactory.createProxy(RelayProvider.class));
    }

    public static io.reactivex.Observable<ShareChannel> writeSource(Relay<ShareChannel> relay) {
        return RelayProvider.Companion.asObservable(ProxyFactory.createProxy(RelayProvider.class), relay);
    }
}
