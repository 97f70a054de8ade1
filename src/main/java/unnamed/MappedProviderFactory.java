package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class MappedProviderFactory implements Factory<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide() {
        // Takes no inputs and returns the module's binder through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ViewBinderModule.provideViewBinder());
    }
}
