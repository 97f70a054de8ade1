/*
 * Gathers the view subgraphs for lifecycle, navigation, presenters, binding, menus, dialogs and
 * results together with the business address view object graph.
 */
package unnamed;

import com.twitter.business.moduleconfiguration.businessinfo.address.di.BusinessAddressViewObjectGraph;

public interface BusinessAddressViewComponent
    extends ViewObjectSubgraph, Feature, ViewLifecycleSubgraph, ViewNavigationSubgraph, ViewPresenterSubgraph, ViewBindingSubgraph, ViewMenuSubgraph, BusinessAddressViewObjectGraph, ViewDialogSubgraph, ViewResultSubgraph
{
}
