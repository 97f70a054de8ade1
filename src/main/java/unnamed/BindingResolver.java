/*
 * Resolves a provider's binding by turning it into a key with BindingKeys.keyOf and handing that
 * key to the controller.
 */
package unnamed;

public final class BindingResolver {

    public static TopicsState2 resolveBinding(ContentViewProvider provider,
                                              ControllerWrapper controller) {
        return controller.resolve(BindingKeys.keyOf(provider));
    }
}
