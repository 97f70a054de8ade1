/*
 * Joins ten interfaces, including the business phone view object graph, adding no members.
 */
package unnamed;

import com.twitter.business.moduleconfiguration.businessinfo.phone.di.BusinessPhoneViewObjectGraph;

public interface BusinessPhoneGraph extends ViewObjectGraph, ComposeDependencyB, NavigationGraph, BadgeGraph, RendererProvider, CardGraph, ViewStateProvider, BusinessPhoneViewObjectGraph, ActionGraph, ComposeDependencyI {
}
