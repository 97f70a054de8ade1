/*
 * Joins the login retained object graph and six other interfaces into one retained graph
 * interface.
 */
package unnamed;

import com.twitter.aeromod.login.di.LoginRetainedObjectGraph;

public interface AppRetainedObjectGraph extends LoginRetainedObjectGraph, StateProvider6, GraphModule2,
        GraphScope, RetainedGraphComponent, ViewHost, ComposeDependencyB {
}
