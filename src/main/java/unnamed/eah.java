package unnamed;

/**
 * Holds one fixed value. call() returns it, and W passes it together with the subscriber into a
 * z9y.
 */
public final class eah<T> extends i9h<T> implements y9y<T> {
    private final T g0;

    public eah(T value) {
        this.g0 = value;
    }

    @Override
    protected void W(i510<? super T> s) {
        s.b(new z9y<>(s, g0));
    }

    @Override
    public T call() {
        return g0;
    }
}
