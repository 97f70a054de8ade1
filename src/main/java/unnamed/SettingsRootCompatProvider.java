/*
 * Builds the settings root retained graph by passing a ProxyFactory proxy of its provider
 * interface to that provider's helper.
 */
package unnamed;

import com.twitter.app.settings.di.SettingsRootCompatRetainedGraph;

public final class SettingsRootCompatProvider {

	public static Graph provide() {
		return SettingsRootCompatRetainedGraph.SettingsRootCompatRetainedGraphProvider.SettingsRootCompatRetainedGraphProviderHelper.createRetainedGraph(ProxyFactory.createProxy(SettingsRootCompatRetainedGraph.SettingsRootCompatRetainedGraphProvider.class));
	}
}
