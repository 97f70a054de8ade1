/*
 * Combines several scoped object graphs, including the business hours view graph, into one
 * component interface that declares no members of its own.
 */
package unnamed;

import com.twitter.business.moduleconfiguration.businessinfo.hours.di.BusinessHoursViewObjectGraph;

public interface ProfileComponent extends ScopedGraphA, Feature, ScopedGraphC, ScopedGraphD, ScopedGraphG, ScopedGraphH, ScopedGraphI, BusinessHoursViewObjectGraph, ScopedGraphE, ScopedGraphF {
}
