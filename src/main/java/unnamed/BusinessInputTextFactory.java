/*
 * Static entry points for the business input text screen. Each one gets a proxy of
 * BusinessInputTextViewObjectGraph.ViewModule from ProxyFactory and passes it, with the caller's
 * arguments, to the matching ViewProvider method. That method returns the text watcher, the view
 * binder or the item host. The methods share no state, so they can be called in any order.
 */
package unnamed;

import android.text.TextWatcher;

import com.twitter.app.arch.base.WeaverViewDelegateBinder;
import com.twitter.business.api.BusinessInputTextContentViewArgs;
import com.twitter.business.moduleconfiguration.businessinfo.inputtext.di.BusinessInputTextViewObjectGraph;

public final class BusinessInputTextFactory {
    public static TextWatcher createInputTextWatcher(BusinessInputTextContentViewArgs args) {
        return BusinessInputTextViewObjectGraph.ViewModule.ViewProvider.provideTextWatcher(ProxyFactory.createProxy(BusinessInputTextViewObjectGraph.ViewModule.class), args);
    }

    /**
     * The five inputs reach provideViewBinder unchanged and in declared order, after the proxied
     * module.
     */
    @BindsViewDelegate(
            binder = WeaverViewDelegateBinder.class,
            key = "BusinessInputText"
    )
    public static ViewBinder7<?, ?> createInputTextBinder(
            ResultSink laucher,
            EventSource<MenuEvent> menu,
            NavigationConfigurator backExecutor,
            TextWatcher textWatcher,
            ViewLifecycle2 intentProvider
    ) {
        return BusinessInputTextViewObjectGraph.ViewModule.ViewProvider.provideViewBinder(ProxyFactory.createProxy(BusinessInputTextViewObjectGraph.ViewModule.class), laucher, menu, backExecutor, textWatcher, intentProvider);
    }

    /**
     * The item host is built from the given DataInjector alone.
     */
    public static ItemHost createInputTextDelegate(DataInjector closeRequestCoordinator) {
        return BusinessInputTextViewObjectGraph.ViewModule.ViewProvider.provideItemHost(ProxyFactory.createProxy(BusinessInputTextViewObjectGraph.ViewModule.class), closeRequestCoordinator);
    }
}
