/*
 * Static entry points that each create a proxy of CreateEditFragmentDefaults through ProxyFactory
 * and pass it to the matching default implementation. They return a view delegate binder, a view
 * model config, a content view provider or a pending action subject. The methods share no state
 * and can be called in any order, and every call builds a fresh proxy.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.channels.crud.di.view.CreateEditFragmentViewObjectGraph;

public final class CreateEditViewObjects {
    /**
     * The annotation tags the returned binder with the weaver binder class and the "CreateEdit"
     * name.
     */
    @ViewBinderKey(
            value0 = WeaverViewDelegateBinder.class,
            value1 = "CreateEdit"
    )
    public static ViewBinder7<?, ?> createEditPresenter(ListCrudViewDelegate.Factory factory) {
        return CreateEditFragmentViewObjectGraph.CreateEditFragmentDefaults.DefaultImpls.createViewDelegateProvider(ProxyFactory.createProxy(CreateEditFragmentViewObjectGraph.CreateEditFragmentDefaults.class), factory);
    }

    public static AuthSettingsHolder createEditScope() {
        return CreateEditFragmentViewObjectGraph.CreateEditFragmentDefaults.DefaultImpls.createViewModelConfig(ProxyFactory.createProxy(CreateEditFragmentViewObjectGraph.CreateEditFragmentDefaults.class));
    }

    public static ItemHost createEditComponent(DataInjector injector) {
        return CreateEditFragmentViewObjectGraph.CreateEditFragmentDefaults.DefaultImpls.createContentViewProvider(ProxyFactory.createProxy(CreateEditFragmentViewObjectGraph.CreateEditFragmentDefaults.class), injector);
    }

    public static ActionSubject<ListAction> createEditFactory() {
        return CreateEditFragmentViewObjectGraph.CreateEditFragmentDefaults.DefaultImpls.createPendingSubject(ProxyFactory.createProxy(CreateEditFragmentViewObjectGraph.CreateEditFragmentDefaults.class));
    }
}
