package unnamed;

import com.twitter.tracking.di.AttributionInterstitialRetainedObjectGraph;

/**
 * Retained subgraph for the Attribution Interstitial.
 */
public interface AttributionInterstitialComponent extends StateProvider6, GraphModule2, GraphScope, RetainedGraphComponent,
        AttributionInterstitialRetainedObjectGraph {

}
