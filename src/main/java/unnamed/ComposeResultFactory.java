package unnamed;

/**
 * Provides a {@link ComposeResult} from dependency injected data.
 */
public final class ComposeResultFactory implements qag<ComposeResult> {

    /**
     * Resolves the binding for item and controllerWrapper and passes it through zss.d.
     */
    public static ComposeResult provide(ItemHost item, ControllerWrapper controllerWrapper) {
        return zss.d(BindingResolver.resolveBinding(item, controllerWrapper));
    }
}
