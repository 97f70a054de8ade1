/*
 * Builds the retained graph for location information settings by calling the Providers default
 * createRetainedGraph on a proxy made by ProxyFactory.
 */
package unnamed;

import com.twitter.app.settings.di.LocationInformationSettingsRetainedGraph;

public final class LocationInformationSettingsProvider {
    public static Graph locationInformationSettings() {
        return LocationInformationSettingsRetainedGraph.Providers.DefaultImpls
                .createRetainedGraph(ProxyFactory.createProxy(LocationInformationSettingsRetainedGraph.Providers.class));
    }
}
