/*
 * Creates the display and sound settings retained graph by passing a proxy of its provider class
 * to that provider's shared helper.
 */
package unnamed;

import com.twitter.app.settings.di.DisplayAndSoundSettingsRetainedGraph;

public final class DisplayAndSoundGraphProvider {

  public static Graph provide() {
    return DisplayAndSoundSettingsRetainedGraph.DisplayAndSoundSettingsRetainedGraphProvider.helper.createRetainedGraph(
        ProxyFactory.createProxy(DisplayAndSoundSettingsRetainedGraph
            .DisplayAndSoundSettingsRetainedGraphProvider.class));
  }
}
