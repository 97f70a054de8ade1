/*
 * Static provider methods for the Anniversary view graph. Each one creates a stub of the graph's
 * binding declarations through GraphStubs and passes it to the matching default implementation.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.notifications.anniversary.di.view.AnniversaryViewObjectGraph;

public final class AnniversaryViewProvider {
    /**
     * Registered under the name Anniversary with the weaver binder, and returns a delegate
     * provider built from the supplied builder.
     */
    @BindsViewDelegate(binder = WeaverViewDelegateBinder.class, name = "Anniversary")
    public static ViewBinder7<?,?> createViewDelegate(AnniversaryViewDelegate.Builder builder) {
        return AnniversaryViewObjectGraph.BindingDeclarations.DefaultImpls
                .createDelegateProvider(GraphStubs.create(AnniversaryViewObjectGraph.BindingDeclarations.class), builder);
    }

    public static AuthSettingsHolder provideAnniversaryGraph() {
        return AnniversaryViewObjectGraph.BindingDeclarations.DefaultImpls
                .provideViewMetadata(GraphStubs.create(AnniversaryViewObjectGraph.BindingDeclarations.class));
    }

    public static ItemHost provideAnniversaryFactory(DataInjector injector) {
        return AnniversaryViewObjectGraph.BindingDeclarations.DefaultImpls
                .createViewProvider(GraphStubs.create(AnniversaryViewObjectGraph.BindingDeclarations.class), injector);
    }
}
