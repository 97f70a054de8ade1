package unnamed;

public interface LazyValue<T> extends Provider6<T> {

    /**
     * Redeclares get from Provider6 with the same signature.
     */
    @Override
    T get();
}
