/*
 * Provides the component SessionComponentFactory builds from the item host and controller wrapper,
 * with dagger's check rejecting null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class SessionProvider10 implements Provider3<ComposeResult> {
    public static ComposeResult provide(ItemHost itemFinder, ControllerWrapper controllerWrapper){
        return Preconditions.checkNotNullFromProvides(SessionComponentFactory.create(itemFinder, controllerWrapper));
    }
}
