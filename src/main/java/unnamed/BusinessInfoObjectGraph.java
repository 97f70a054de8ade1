/*
 * Joins the business-info retained graph with the shared graph interfaces into one component type;
 * it adds no members of its own.
 */
package unnamed;

import com.twitter.business.moduleconfiguration.businessinfo.di.BusinessInfoRetainedObjectGraph;

public interface BusinessInfoObjectGraph extends StateProvider6, GraphModule2, GraphScope, AbwComponent, BusinessInfoRetainedObjectGraph, ComposeDependencyB {
}
