/*
 * Single shared factory that wraps the serial executor looked up from the resolver in a new holder
 * on each call.
 */
package unnamed;

public final class PrivateSingleton implements Factory3 {
    public static final PrivateSingleton INSTANCE = new PrivateSingleton();

    private PrivateSingleton() {
    }

    @Override
    public final Object create(Resolver resolver) {
        return new SerialExecutorHolder(resolver.get(ThreadPoolSerialExecutor.class));
    }
}
