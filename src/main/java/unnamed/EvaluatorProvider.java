/*
 * Supplies the dock event handler built from a dispatcher and logger, throwing if it is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class EvaluatorProvider implements ProvisionFactory<DockEventHandler> {
    public static DockEventHandler provideEvaluator(DockEventDispatcher eventDispatcher, DockEventLogger analytics) {
        return Preconditions.checkNotNullFromProvides(DockObjects.createEventHandler(eventDispatcher, analytics));
    }
}
