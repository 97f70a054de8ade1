/*
 * Builds the languages settings retained subgraph binding by calling the
 * LanguagesSettingsRetainedGraphProvider factory with a proxy instance made by Utils.createProxy.
 */
package unnamed;

import com.twitter.app.settings.di.LanguagesSettingsRetainedGraph;

public final class LanguagesSettingsProvider {

	public static SubgraphBinding getLanguagesGraph() {
		SubgraphBinding languagesSettingsRetainedGraph;

		languagesSettingsRetainedGraph = LanguagesSettingsRetainedGraph.LanguagesSettingsRetainedGraphProvider.Factories.createRetainedGraph(Utils.createProxy(LanguagesSettingsRetainedGraph.LanguagesSettingsRetainedGraphProvider.class));
		return languagesSettingsRetainedGraph;
	}
}
