/*
 * Builds the lists CRUD screen's content view provider by passing a proxy of the view defaults
 * interface and the injector to its DefaultImpls helper.
 */
package unnamed;

import com.twitter.channels.crud.di.view.ListsCrudActivityViewObjectGraph;

public final class ListsCrudViewObjectFactory {
    public static ItemHost createListsCrudGraph(DataInjector provider) {
        return ListsCrudActivityViewObjectGraph.ListsCrudActivityViewDefaults.DefaultImpls.createContentViewProvider(
                ProxyFactory.createProxy(ListsCrudActivityViewObjectGraph.ListsCrudActivityViewDefaults.class), provider);
    }
}
