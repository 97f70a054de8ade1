/*
 * Joins the listed graph interfaces into one business-hours component type with no members of its
 * own.
 */
package unnamed;

import com.twitter.business.moduleconfiguration.businessinfo.hours.di.BusinessHoursRetainedObjectGraph;

public interface BusinessHoursGraph extends StateProvider6, GraphModule2, GraphScope, RetainedGraphComponent, BusinessHoursRetainedObjectGraph {
}
