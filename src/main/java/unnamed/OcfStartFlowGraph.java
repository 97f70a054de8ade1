/*
 * Graph interface that combines the retained onboarding start flow graph with six other graphs and
 * adds no members.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.loading.di.retained.OcfStartFlowRetainedObjectGraph;

public interface OcfStartFlowGraph extends OcfStartFlowRetainedObjectGraph,
    ComposeGraph, StateProviderGraph, ModuleGraph, GraphScope, ComponentGraph,
    NavigationHost {
}
