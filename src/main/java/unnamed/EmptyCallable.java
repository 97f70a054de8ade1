/*
 * Singleton Flowable that completes each subscriber immediately without emitting items. As a
 * scalar supplier, its call method always returns null.
 */
package unnamed;

public final class EmptyCallable extends Flowable<Object> implements ScalarSupplier<Object> {

    public static final Flowable<Object> EMPTY;

    static {
        EMPTY = new EmptyCallable();
    }

    private EmptyCallable() {
        super();
    }

    @Override
    public void subscribeActual(Subscriber<? super Object> subscriber) {
        EmptySubscriptions.complete(subscriber);
    }

    @Override
    public Object call() {
        return null;
    }
}
