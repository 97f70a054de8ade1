/*
 * Builds the sheet arguments by passing a proxy of the Bindings interface and the intent arguments
 * to provideSheet on the Bindings DEFAULTS.
 */
package unnamed;

import com.twitter.communities.bottomsheet.di.CommunitiesBottomFragmentSheetRetainedObjectGraph;

public final class CommunitiesBottomSheetProvider {
  public static CommunitiesBottomSheetArgs createBottomSheet(IntentArgs2 intentArgs) {
    return CommunitiesBottomFragmentSheetRetainedObjectGraph.Bindings.DEFAULTS.provideSheet(
        ProxyFactory.createProxy(CommunitiesBottomFragmentSheetRetainedObjectGraph.Bindings.class), intentArgs);
  }
}
