/*
 * Component interface that only combines the graph contracts it extends.
 */
package unnamed;

import com.twitter.creator.impl.stripe.di.StripeRetainedObjectGraph;

public interface StripeComponent
    extends StateProvider6, GraphModule2, GraphScope, RetainedGraphComponent,
    StripeRetainedObjectGraph {}
