/*
 * Supplies NavMenuCallbacks from NavMenuCallbacksFactory.create() and rejects a null result
 * through checkNotNull.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ComponentProvider5 implements Provider3<NavMenuCallbacks> {
    public static NavMenuCallbacks provide() {
       return Preconditions.checkNotNull(NavMenuCallbacksFactory.create());
    }
}
