/*
 * Supplies channel details timeline arguments by passing the ProxyFactory result for the module
 * class, with the intent arguments, to provideTimelineArgs.
 */
package unnamed;

import com.twitter.channels.details.di.retained.ChannelsDetailsTimelineRetainedGraph;

public final class ChannelsDetailsTimelineProvider {
  public static ChannelsDetailsTimelineFragment.ChannelsDetailsArgs provide(IntentArgs2 intentArgs) {
    return ChannelsDetailsTimelineRetainedGraph.Module.ProvidesModule.provideTimelineArgs(ProxyFactory.createProxy(ChannelsDetailsTimelineRetainedGraph.Module.class), intentArgs);
  }
}
