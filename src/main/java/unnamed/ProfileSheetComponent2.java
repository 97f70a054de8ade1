/*
 * Marker interface that joins several graph interfaces, including ProfileSheetRetainedObjectGraph,
 * into one type.
 */
package unnamed;

import com.twitter.app.profiles.di.retained.ProfileSheetRetainedObjectGraph;

public interface ProfileSheetComponent2 extends StateProvider6,
        GraphModule2, GraphScope, RetainedGraphComponent, ProfileSheetRetainedObjectGraph { }
