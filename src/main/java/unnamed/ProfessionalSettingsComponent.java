/*
 * Component interface that only merges state, graph, scope and retained-graph contracts with the
 * professional settings retained graph.
 */
package unnamed;

import com.twitter.business.settings.overview.di.ProfessionalSettingsRetainedObjectGraph;

public interface ProfessionalSettingsComponent extends
        StateProvider6, GraphModule2, GraphScope, RetainedGraphDependency, ProfessionalSettingsRetainedObjectGraph
{
}
