package unnamed;

import com.twitter.brandedlikepreview.di.BrandedLikePreviewRetainedObjectGraph;

/** A subgraph for BrandedLikePreview. */
public interface BrandedLikePreviewGraph
        extends RetainedGraphBase,
        ScopedSubgraph,
        FeatureSubgraph,
        RetainedComponent,
        BrandedLikePreviewRetainedObjectGraph,
        SharedSubgraph {
}
