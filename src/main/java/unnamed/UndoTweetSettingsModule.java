/*
 * Builds the view delegate, the fragment-setter view model and the content view provider for the
 * undo-tweet settings screen. Each method gets a new proxy of the module interface from
 * ProxyFactory and passes it to the matching static provide method. No proxy is reused between
 * calls.
 */
package unnamed;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.feature.subscriptions.settings.undotweet.di.UndoTweetSettingsViewObjectGraph;

public final class UndoTweetSettingsModule {

    /**
     * Registers the result with the given binder class under the key string.
     */
    @BindingTarget(value0 = WeaverViewDelegateBinder.class, value1 = "SubscriptionsFragmentSetter")
    public static ViewBinder7<?, ?> createViewDelegate(
        FragmentHost.Factory factory
    ) {
        UndoTweetSettingsViewObjectGraph.UndoTweetSettingsViewModule module =
            ProxyFactory.createProxy(UndoTweetSettingsViewObjectGraph.UndoTweetSettingsViewModule.class);
        return UndoTweetSettingsViewObjectGraph.UndoTweetSettingsViewModule.UndoTweetSettingsViewProvides.provideViewDelegate(module, factory);
    }

    /**
     * Needs no input beyond the module proxy.
     */
    public static AuthSettingsHolder createInjector() {
        UndoTweetSettingsViewObjectGraph.UndoTweetSettingsViewModule module =
            ProxyFactory.createProxy(UndoTweetSettingsViewObjectGraph.UndoTweetSettingsViewModule.class);
        return UndoTweetSettingsViewObjectGraph.UndoTweetSettingsViewModule.UndoTweetSettingsViewProvides.provideFragmentSetterViewModel(module);
    }

    /**
     * Passes the data injector through to the content view provider.
     */
    public static ItemHost createLookup(
        DataInjector dataInjector
    ) {
        UndoTweetSettingsViewObjectGraph.UndoTweetSettingsViewModule module =
            ProxyFactory.createProxy(UndoTweetSettingsViewObjectGraph.UndoTweetSettingsViewModule.class);
        return UndoTweetSettingsViewObjectGraph.UndoTweetSettingsViewModule.UndoTweetSettingsViewProvides.provideContentViewProvider(module, dataInjector);
    }
}
