/*
 * Declares two link-module binders through @BinderSpec, one for a view stub and one for a plain
 * view. Each is built by a LinkModuleDelegate default method called on a fresh proxy.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.app.arch.base.WeaverViewStubDelegateBinder;
import com.twitter.business.moduledisplay.linkmodule.LinkModuleViewModel;

public final class LinkModuleBinders {

    @BinderSpec(binder = WeaverViewStubDelegateBinder.class, name = "LinkModuleStub")
    public static ViewBinder7<?, ?> linkModuleStubBinder(LinkModuleViewModel viewModel) {
        return LinkModuleDelegate.Defaults.createStateBinder(ProxyFactory.createProxy(LinkModuleDelegate.class), viewModel);
    }

    /**
     * Takes a NoOpEffectHandler2 rather than the view model.
     */
    @BinderSpec(binder = WeaverViewDelegateBinder.class, name = "LinkModule")
    public static ViewBinder7<?, ?> linkModuleBinder(NoOpEffectHandler2 effectMatcher) {
        return LinkModuleDelegate.Defaults.createViewFactory(ProxyFactory.createProxy(LinkModuleDelegate.class), effectMatcher);
    }
}
