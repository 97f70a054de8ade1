/*
 * Builds the ads-preferences retained graph by passing the ProxyFactory.createProxy result for the
 * provider interface class to the helper's createRetainedGraph method.
 */
package unnamed;

import com.twitter.app.settings.di.AdsPreferencesSettingsRetainedGraph;

public final class AdsPreferencesGraphProvider {
  public static Graph provide() {
    return AdsPreferencesSettingsRetainedGraph.AdsPreferencesSettingsRetainedGraphProvider.AdsPreferencesSettingsRetainedGraphProviderHelper.createRetainedGraph(ProxyFactory.createProxy(AdsPreferencesSettingsRetainedGraph.AdsPreferencesSettingsRetainedGraphProvider.class));
  }
}
