package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides a {@link ComposeResult} from dependency injected data.
 */
public final class ComposeResultFactory implements Factory<ComposeResult> {

    /**
     * Resolves the binding for item and controllerWrapper and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static ComposeResult provide(ItemHost item, ControllerWrapper controllerWrapper) {
        return Preconditions.checkNotNullFromProvides(BindingResolver.resolveBinding(item, controllerWrapper));
    }
}
