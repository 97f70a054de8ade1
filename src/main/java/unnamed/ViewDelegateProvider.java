/*
 * Exposes two static providers for the pronoun-editing component: a view binder, annotated with
 * binder type WeaverViewDelegateBinder and name EditPronouns, and a view model configuration. Both
 * get the component from ProxyFactory.createProxy and pass it to the matching Bindings method.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;

public final class ViewDelegateProvider {
    @ViewDelegateBinding(binderType = WeaverViewDelegateBinder.class, name = "EditPronouns")
    public static ViewBinder7<?, ?> provideBinding(PronounsViewDelegate.Args args) {
        return ProfileEditPronounsComponent.Bindings.bindViewDelegate((ProfileEditPronounsComponent) ProxyFactory.createProxy(ProfileEditPronounsComponent.class), args);
    }

    public static AuthSettingsHolder provideViewModelConfig() {
        return ProfileEditPronounsComponent.Bindings.createViewModelConfig((ProfileEditPronounsComponent) ProxyFactory.createProxy(ProfileEditPronounsComponent.class));
    }
}
