/*
 * Exposes two keyed view binders for the about module, each built by passing a freshly created
 * proxy of AboutModuleDelegate to its factory.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.app.arch.base.WeaverViewStubDelegateBinder;
import com.twitter.business.profilemodule.about.AboutModuleViewModel;

public final class AboutModuleBinders {

    /**
     * Keyed to the view-stub binder type, this variant binds only the view model.
     */
    @BinderKey(binder = WeaverViewStubDelegateBinder.class, name = "AboutModuleStub")
    public static ViewBinder7<?, ?> createAboutModuleStub(AboutModuleViewModel aboutModuleViewModel) {
        return AboutModuleDelegate.AboutModuleDelegateFactory.createViewModelBinder(ProxyFactory.createProxy(AboutModuleDelegate.class), aboutModuleViewModel);
    }

    /**
     * Keyed to the full view binder type, this variant wires the dependencies and the stream of
     * share-channel intents.
     */
    @BinderKey(binder = WeaverViewDelegateBinder.class, name = "AboutModule")
    public static ViewBinder7<?, ?> createAboutModule(AboutModuleDependencies weaverActivity, io.reactivex.Observable<ShareChannel> shareChannelIntention) {
        return AboutModuleDelegate.AboutModuleDelegateFactory.createEffectHandlerBinder(ProxyFactory.createProxy(AboutModuleDelegate.class), weaverActivity, shareChannelIntention);
    }
}
