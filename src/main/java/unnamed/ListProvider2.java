/*
 * Static factory that gets the item list data source from ItemListModule for the given
 * dependencies and lifecycle.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ListProvider2 implements Provider3<DataSource3<ConstantFunction, ListSnapshot<ItemList4<Object>>>> {
    public static DataSource3<ConstantFunction, ListSnapshot<ItemList4<Object>>> create(ListDependencies dependencies, ViewLifecycle2 lifecycle) {
        // A null result throws instead of being returned.
        return Preconditions.checkNotNull(ItemListModule.provide(dependencies, lifecycle));
    }
}
