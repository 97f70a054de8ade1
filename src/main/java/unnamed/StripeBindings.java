/*
 * Static factories that forward to a view object graph's Bindings singleton with a class reference
 * to that Bindings type. One builds the view binder registered under the key pair of
 * WeaverViewDelegateBinder and a screen name, from the given view factory. The others supply the
 * settings holder and an item host built from the data injector.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.creator.impl.stripe.di.StripeViewObjectGraph;

public final class StripeBindings {
    @BinderKey(value0 = WeaverViewDelegateBinder.class, value1 = "Stripe")
    public static ViewBinder7<?, ?> createStripeBinder(StripeIntegrationView.StripeIntegrationViewFactory stripeIntegrationViewFactory) {
        return StripeViewObjectGraph.Bindings.INSTANCE.createViewBinder(ClassReferences.of(StripeViewObjectGraph.Bindings.class), stripeIntegrationViewFactory);
    }

    public static AuthSettingsHolder provideStripeState() {
        return StripeViewObjectGraph.Bindings.INSTANCE.provideAuthSettingsHolder(ClassReferences.of(StripeViewObjectGraph.Bindings.class));
    }

    public static ItemHost createStripeModel(DataInjector dataInjector) {
        return StripeViewObjectGraph.Bindings.INSTANCE.provideItemHost(ClassReferences.of(StripeViewObjectGraph.Bindings.class), dataInjector);
    }
}
