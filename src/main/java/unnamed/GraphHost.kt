package unnamed

import com.twitter.app.common.inject.retained.RetainedObjectGraph
import com.twitter.app.common.inject.view.ViewObjectGraph

/** Defines the interface for an object that can provide object graph instances. */
interface GraphHost {

    /** @return The view object graph the host is using. */
    fun <VG : ViewObjectGraph> getViewObjectGraph(): VG

    /** @return The retained object graph the host is using. */
    fun <RG : RetainedObjectGraph> getRetainedObjectGraph(): RG

    /** @return The retained subgraph of the given class. */
    fun <RSG : ComposeDependencyB> getRetainedSubgraph(subgraphClass: Class<RSG>): RSG

    /** @return The navigation graph */
    fun getRootGraph(): NavigationGraph2

    /** @return The view subgraph of the given class. */
    fun <VSG : ComposeDependencyB> getViewSubgraph(subgraphClass: Class<VSG>): VSG

    /** @return Whether the host is retained. */
    val isRetained: Boolean
}
