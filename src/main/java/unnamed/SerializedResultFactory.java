/*
 * Supplies an ItemWithId from a ScopeComponent through the module's provider method, checked as a
 * non-null provided value.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SerializedResultFactory implements Provider3<ItemWithId> {
    public static ItemWithId parse(ScopeComponent component) {
        return Preconditions.checkNotNullFromProvides(ItemWithIdModule.provideItemWithId(component));
    }
}
