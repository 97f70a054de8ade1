/*
 * Object graph for the payments view that only merges the listed parent graph interfaces,
 * declaring no methods.
 */
package unnamed;

import com.twitter.creator.impl.stripe.di.StripeViewObjectGraph;

public interface PaymentsViewGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider,
        ActionGraph, CardGraph, ComposeDependencyI, StripeViewObjectGraph {
}
