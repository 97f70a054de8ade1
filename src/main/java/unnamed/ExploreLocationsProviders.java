/*
 * Static providers for the explore locations view graph: the typed activity, its list binding, the
 * item host, a navigation listener and a back handler. Each method creates a fresh proxy of
 * ExploreLocationsViewObjectGraph.ViewModule and calls its defaults implementation.
 */
package unnamed;

import android.app.Activity;

import com.twitter.aeromod.explore.locations.ExploreLocationsActivity;
import com.twitter.aeromod.explore.locations.ExploreLocationsBinder;
import com.twitter.aeromod.explore.locations.di.view.ExploreLocationsViewObjectGraph;

public final class ExploreLocationsProviders {
    public static ExploreLocationsActivity createActivity(Activity activity) {
        return ExploreLocationsViewObjectGraph.ViewModule.defaults.provideActivity(ProxyFactory.createProxy(ExploreLocationsViewObjectGraph.ViewModule.class), activity);
    }

    /**
     * The annotation marks this binding as a map entry keyed by ExploreLocationsBinder with an
     * empty name; it takes the typed activity that createActivity provides.
     */
    @ViewBinderMapKey(binder = ExploreLocationsBinder.class, name = "")
    public static ViewBinder7<?, ?> createBinding(ExploreLocationsBinder binder, ExploreLocationsActivity activity, LayoutCalculator layoutCalculator) {
        return ExploreLocationsViewObjectGraph.ViewModule.defaults.provideListBinding(ProxyFactory.createProxy(ExploreLocationsViewObjectGraph.ViewModule.class), binder, activity, layoutCalculator);
    }

    /**
     * The view model is wrapped by the inflator's decorate before it is returned as the item host.
     */
    public static ItemHost createScope(DataInjector injector, ContentViewDecorator2 viewObjectInflator) {
        return viewObjectInflator.decorate(ExploreLocationsViewObjectGraph.ViewModule.defaults.provideViewModel(ProxyFactory.createProxy(ExploreLocationsViewObjectGraph.ViewModule.class), injector));
    }

    public static NavMenuCallbacks createDispatcher() {
        return ExploreLocationsViewObjectGraph.ViewModule.defaults.provideNavigationListener(ProxyFactory.createProxy(ExploreLocationsViewObjectGraph.ViewModule.class));
    }

    /**
     * Builds the back handler around the given result sink.
     */
    public static ActivityMenuCallbacks createAdapter(ResultSink resultSink) {
        return ExploreLocationsViewObjectGraph.ViewModule.defaults.provideBackHandler(ProxyFactory.createProxy(ExploreLocationsViewObjectGraph.ViewModule.class), resultSink);
    }
}
