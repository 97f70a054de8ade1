package unnamed;

/**
 * Factory based provider for the ViewBinder7<?, ?>
 */
public final class ObjectGraphProvider implements Provider3<ViewBinder7<?, ?>> {

    public static ViewBinder7<?,?> createGraph(ApplicationFormView.Factory factory) {
        // The binding's result passes through ProviderUtils3.checkNotNull before being returned.
        return ProviderUtils3.checkNotNull(ApplicationFormBindings.provideViewBinder(factory));
    }

}
