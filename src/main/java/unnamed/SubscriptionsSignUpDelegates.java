/*
 * Static provider methods that get sign-up view pieces from SubscriptionsSignUpViewProvides. Each
 * method first creates a ProxyFactory proxy of SubscriptionsSignUpViewModule and passes it as the
 * module instance, together with its own argument.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.feature.subscriptions.signup.implementation.di.view.SubscriptionsSignUpViewObjectGraph;

public final class SubscriptionsSignUpDelegates {
    /**
     * Tags signUpBinder with the key subscriptions_sign_up and with WeaverViewDelegateBinder as
     * its binder class.
     */
    @ViewDelegateBinding(binder = WeaverViewDelegateBinder.class, key = "subscriptions_sign_up")
    public static ViewBinder7<?, ?> signUpBinder(SubscriptionsSignUpViewDelegate.SubscriptionsSignUpViewFactory subscriptionsSignUpViewFactory) {
        return SubscriptionsSignUpViewObjectGraph.SubscriptionsSignUpViewModule.SubscriptionsSignUpViewProvides.provideViewDelegate(ProxyFactory.createProxy(SubscriptionsSignUpViewObjectGraph.SubscriptionsSignUpViewModule.class), subscriptionsSignUpViewFactory);
    }

    /**
     * A new module proxy is created on every call rather than shared between the two methods.
     */
    public static ItemHost signUpDelegate(DataInjector dataInjector) {
        return SubscriptionsSignUpViewObjectGraph.SubscriptionsSignUpViewModule.SubscriptionsSignUpViewProvides.provideContentViewProvider(ProxyFactory.createProxy(SubscriptionsSignUpViewObjectGraph.SubscriptionsSignUpViewModule.class), dataInjector);
    }
}
