/*
 * Shared provider instance. The constructor wraps a new di20 in ox10 and passes that to oh0.V. get
 * then delegates to the result and casts each value to ci20.
 */
package unnamed;

public final class ProviderSingleton implements ax10 {
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();
    public final ax10 provider;

    public ProviderSingleton() {
        di20 tmp = new di20();
        ox10 wrappedProvider = new ox10(tmp);
        ax10 tmp2 = oh0.V(wrappedProvider);
        this.provider = tmp2;
    }

    @Override // unnamed.ax10
    public final Object get() {
        Object obj = this.provider.get();
        return (ci20) obj;
    }
}
