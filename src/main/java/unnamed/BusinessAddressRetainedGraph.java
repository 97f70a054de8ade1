/*
 * Dependency graph interface joining retained scope components for the business address screen.
 */
package unnamed;

import com.twitter.business.moduleconfiguration.businessinfo.address.di.BusinessAddressRetainedObjectGraph;

public interface BusinessAddressRetainedGraph extends StateProvider6, GraphModule2, GraphScope, RetainedScopeComponent, BusinessAddressRetainedObjectGraph {
}
