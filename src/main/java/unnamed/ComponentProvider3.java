package unnamed;

public final class ComponentProvider3 implements Provider3<ViewBinder7<?, ?>> {

    /**
     * Builds the binder through LabsBindings and wraps the result with ProviderUtils3.
     */
    public static ViewBinder7<?, ?> create(ViewArgs.Builder args) {
        return ProviderUtils3.wrap(LabsBindings.createLabsBinder(args));
    }

}
