/*
 * Static providers for the edit pronouns screen: its item host, navigation callbacks, an event
 * relay and a titled toolbar component. Each method builds a fresh proxy of
 * EditPronounsViewObjectGraph.ViewProviders and delegates to its defaults implementation.
 */
package unnamed;

import android.content.Context;

import com.twitter.app.profiles.edit.di.EditPronounsViewObjectGraph;

public final class EditPronounsProviders {
    /**
     * Unlike the others, this result goes through the inflator's decorate before it is returned as
     * the item host.
     */
    public static ItemHost createEditPronounsContext(DataInjector injector, ContentViewDecorator2 viewObjectInflator) {
        return viewObjectInflator.decorate(EditPronounsViewObjectGraph.ViewProviders.defaults.provideFactory(ProxyFactory.createProxy(EditPronounsViewObjectGraph.ViewProviders.class), injector));
    }

    public static NavMenuCallbacks createPronounsDispatcher() {
        return EditPronounsViewObjectGraph.ViewProviders.defaults.provideNavigationHook(ProxyFactory.createProxy(EditPronounsViewObjectGraph.ViewProviders.class));
    }

    public static EventRelay<Object> createPronounsStore() {
        return EditPronounsViewObjectGraph.ViewProviders.defaults.createRelay(ProxyFactory.createProxy(EditPronounsViewObjectGraph.ViewProviders.class));
    }

    public static Object createPronounsView(Context context, ToolbarHost toolbarSetterFactory) {
        return EditPronounsViewObjectGraph.ViewProviders.defaults.provideTitledComponent(ProxyFactory.createProxy(EditPronounsViewObjectGraph.ViewProviders.class), context, toolbarSetterFactory);
    }
}
