/*
 * Joins several retained-graph interfaces, including the business phone one, into one type without
 * adding members.
 */
package unnamed;

import com.twitter.business.moduleconfiguration.businessinfo.phone.di.BusinessPhoneRetainedObjectGraph;

public interface PhoneRetainedGraph extends PopupRetainedGraph, PhoneDefaultRetainedGraph, RetainedObjectGraph,
        RetainedGraphComponent, BusinessPhoneRetainedObjectGraph {
}
