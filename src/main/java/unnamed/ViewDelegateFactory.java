/*
 * Two static factories that build EditText component objects from the Companion of
 * EditTextComponentDefaults, each passing a proxy of that class. The first is registered as a
 * WeaverViewDelegateBinder binding under the "EditText" qualifier.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;

public final class ViewDelegateFactory {
    /**
     * Creates the view delegate binder for the "EditText" qualifier.
     */
    @DelegateBinding(value = WeaverViewDelegateBinder.class, qualifier = "EditText")
    public static ViewBinder7<?, ?> createEditTextDelegate() {
        return EditTextComponentDefaults.Companion.createViewFactory(ProxyFactory.createProxy(EditTextComponentDefaults.class));
    }

    /**
     * Uses the same proxy pattern but returns the view definition instead of the view factory.
     */
    public static AuthSettingsHolder createDelegateBinder() {
        return EditTextComponentDefaults.Companion.createViewDefinition(ProxyFactory.createProxy(EditTextComponentDefaults.class));
    }
}
