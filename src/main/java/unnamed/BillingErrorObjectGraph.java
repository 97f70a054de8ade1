/*
 * Joins five graph interfaces into one type and adds no members.
 */
package unnamed;

import com.twitter.superfollows.billingerror.di.BillingErrorRetainedObjectGraph;

public interface BillingErrorObjectGraph extends StateProvider6, GraphModule2, GraphScope, SubgraphComponent, BillingErrorRetainedObjectGraph {
}
