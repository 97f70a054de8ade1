package unnamed;

/**
 * Builds reactive caches and sources. Lazy inputs arrive as thunks and derived values as
 * transformer functions. createSwitchable also takes a Boolean-keyed factory and a destructor.
 */
public interface ReactiveCacheFactory {

    <K, V> MutableMapCache<K, V> createMutableMap();

    <K, V> MutableSetCache<K, V> createMutableSet();

    <K, V> MapStore<K, V> createMapStore(
            Transformer3<? super K, ? extends V> storeFactory);

    <K, V> DerivedStore<K, V> createDerivedStore(Transformer3<? super K, ? extends V> storeFactory);

    <T> T resolveValue(Thunk<? extends T> sourceThunk);

    <T> StateSource<T> createStateSource(Thunk<? extends T> stateSourceThunk);

    <T> PagedSource<T> createSource(Thunk<? extends T> cacheResolver);

    <T> PagedSource<T> createWithDefault(Thunk<? extends T> cacheResolver,
            T defaultValue);

    <T> PagedSource<T> createSwitchable(Thunk<? extends T> cacheResolver, Transformer3<? super Boolean, ? extends T> sourceFunct,
            Transformer3<? super T, UnitValue> destructor);
}
