/*
 * Static factories that each pass a proxy from ProxyProvider.createProxy of the billing-error view
 * graph's BindingDeclarations to that graph's companion. The companion then builds one piece of
 * the view: a settings holder, an item host, or a view binder.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.superfollows.billingerror.di.BillingErrorRetainedObjectGraph;

public final class BillingErrorComponents {

    public static AuthSettingsHolder provideBillingErrorViewGraph() {
        return BillingErrorRetainedObjectGraph.BillingErrorViewObjectGraph.BindingDeclarations.Companion.createSettingsHolder(
                ProxyProvider.createProxy(BillingErrorRetainedObjectGraph.BillingErrorViewObjectGraph.BindingDeclarations.class));
    }

    /**
     * hostFactory goes straight to the companion alongside the proxy.
     */
    public static ItemHost provideBillingErrorContext(ViewHostFactory hostFactory) {
        return BillingErrorRetainedObjectGraph.BillingErrorViewObjectGraph.BindingDeclarations.Companion.createItemHost(
                ProxyProvider.createProxy(BillingErrorRetainedObjectGraph.BillingErrorViewObjectGraph.BindingDeclarations.class),
                hostFactory);
    }

    /**
     * The annotation registers this binder under the name BillingError, with
     * WeaverViewDelegateBinder as its binder class.
     */
    @ViewDelegateBinding(binder = WeaverViewDelegateBinder.class, name = "BillingError")
    public static ViewBinder7<?, ?> createBillingErrorBinder(BillingErrorViewDelegate.Factory factory) {
        return BillingErrorRetainedObjectGraph.BillingErrorViewObjectGraph.BindingDeclarations.Companion.createViewBinder(
                ProxyProvider.createProxy(BillingErrorRetainedObjectGraph.BillingErrorViewObjectGraph.BindingDeclarations.class),
                factory);
    }
}
