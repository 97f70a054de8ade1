/*
 * Creates a component from params and returns it wrapped by ProvisionHelper as a binder.
 */
package unnamed;

public final class BindingFactory2 implements InstanceFactory<ViewBinder7<?, ?>> {

    public static ViewBinder7<?, ?> createBinding(final BindingRoot.Params params) {
        return ProvisionHelper.wrap(ComponentFactory.create(params));
    }
}
