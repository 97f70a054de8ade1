package unnamed;

import dagger.internal.Preconditions;

public final class ComponentProvider12 implements Provider3<ViewBinder7<?, ?>> {
    public static ViewBinder7<?, ?> provide(ViewBinderGraph.Params params) {
        // Builds the binder via ViewBinderModule, then passes it through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(ViewBinderModule.provideViewBinder(params));
    }
}
