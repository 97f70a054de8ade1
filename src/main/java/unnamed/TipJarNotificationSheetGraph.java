/*
 * Combines the tip jar notification sheet's component interfaces, including its retained object
 * graph, into one graph type.
 */
package unnamed;

import com.twitter.tipjar.implementation.detail.di.TipJarNotificationSheetRetainedObjectGraph;

public interface TipJarNotificationSheetGraph
        extends StateProvider6, GraphModule2, GraphScope, SheetComponent, ComposeDependencies, TipJarNotificationSheetRetainedObjectGraph {}
