package unnamed;

import dagger.internal.Preconditions;

public final class DelegateProvider2 implements Provider3<ViewBinder7<?, ?>> {

    /**
     * Static provider; the module's binder passes through Preconditions.checkNotNull before it is
     * returned.
     */
    public static ViewBinder7<?, ?> provide() {
        return Preconditions.checkNotNull(ViewBinderModule.provideViewBinder());
    }
}
