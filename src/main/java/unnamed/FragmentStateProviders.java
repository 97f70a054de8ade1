/*
 * Static helpers that forward to StateProviderModule. One creates a state provider for a fragment
 * from a lazy content loader and a mutation store. The other wraps that provider in a data source
 * tied to a view lifecycle.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentStateProviders {

    public static StateProvider<ItemList4<Object>> createStateProvider(Fragment fragment, LazyValue<ContentLoader<ItemList4<Object>>> contentProviders, CompletableAction mutationStore) {
        return StateProviderModule.createStateProvider(fragment, contentProviders, mutationStore);
    }

    public static DataSource3<ConstantFunction, LoadedContent<ItemList4<Object>>> createAdapter(StateProvider<ItemList4<Object>> stateProvider, ViewLifecycle2 tracker) {
        return StateProviderModule.createAdapter(stateProvider, tracker);
    }

}
