package unnamed;

import dagger.internal.Preconditions;

public final class ComponentProvider3 implements Provider3<ViewBinder7<?, ?>> {

    /**
     * Builds the binder through LabsBindings and wraps the result with Preconditions.checkNotNull.
     */
    public static ViewBinder7<?, ?> create(ViewArgs.Builder args) {
        return Preconditions.checkNotNull(LabsBindings.createLabsBinder(args));
    }

}
