/*
 * Joins seven interfaces, with the user moments activity retained graph first, into one type
 * declaring no members.
 */
package unnamed;

import com.twitter.aeromod.moments.di.retained.UserMomentsActivityRetainedObjectGraph;

public interface UserMomentsObjectGraph
        extends UserMomentsActivityRetainedObjectGraph,
        StateProvider6,
        GraphModule2,
        GraphScope,
        RetainedComponent,
        ViewHost,
        ComposeDependencyB {
}
