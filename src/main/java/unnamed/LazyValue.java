package unnamed;

import javax.inject.Provider;

public interface LazyValue<T> extends Provider<T> {

    /**
     * Redeclares get from Provider with the same signature.
     */
    @Override
    T get();
}
