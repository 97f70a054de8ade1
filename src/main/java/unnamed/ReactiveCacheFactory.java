/*
 * Declares creators for map, set and store caches and for value sources, each built from thunks or
 * Transformer3 functions that produce values lazily. createWithDefault adds a fallback value, and
 * createSwitchable takes a resolver, a function from a Boolean to a value, and a third function
 * from a value to UnitValue.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ReactiveCacheFactory {

    <K, V> MutableMapCache<K, V> createMutableMap();

    <K, V> MutableSetCache<K, V> createMutableSet();

    <K, V> MapStore<K, V> createMapStore(
            Transformer3<? super K, ? extends V> storeFactory);

    <K, V> DerivedStore<K, V> createDerivedStore(Transformer3<? super K, ? extends V> storeFactory);

    <T> T resolveValue(Function0<? extends T> sourceThunk);

    <T> StateSource<T> createStateSource(Function0<? extends T> stateSourceThunk);

    <T> PagedSource<T> createSource(Function0<? extends T> cacheResolver);

    <T> PagedSource<T> createWithDefault(Function0<? extends T> cacheResolver,
            T defaultValue);

    <T> PagedSource<T> createSwitchable(Function0<? extends T> cacheResolver, Transformer3<? super Boolean, ? extends T> sourceFunct,
            Transformer3<? super T, UnitValue> destructor);
}
