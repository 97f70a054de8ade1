package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.aeromod.unifiedlanding.header.api.di.UnifiedLandingHeaderObjectGraph
import com.twitter.aeromod.unifiedlanding.sample.plugin.implementation.header.di.SamplePageHeaderObjectGraph

/**
 * Creates the [UnifiedLandingHeaderObjectGraph] of the sample page header.
 *
 * @param sampleHeaderObjectGraphBuilder: builder of the sample header object graph
 * @param layoutInflater: Used to inflate layouts
 */
class SampleHeaderFactory(
    private val sampleHeaderObjectGraphBuilder: SamplePageHeaderObjectGraph.Builder,
    private val layoutInflater: LayoutInflater,
) : UnifiedHeaderGraphFactory<SamplePageHeader> {

    override fun createHeader(
        headerContainer: ViewGroup,
        pageHeader: PageHeader,
        releaseCompleteable: ReleaseCompletable,
    ): UnifiedLandingHeaderObjectGraph {
        // With attachToRoot true, inflate returns headerContainer itself, not the inflated layout
        // root. So the graph receives the container as its header container.
        val headerRoot = ObjectUtils.cast<ViewGroup>(layoutInflater.inflate(SamplePageLayouts.header, headerContainer, true))
        val header = sampleHeaderObjectGraphBuilder
            .setPageHeader(pageHeader)
            .setHeaderContainer(headerRoot)
            .setReleaseCompleteable(releaseCompleteable)
            .build()
        // initializes the header through its subgraph
        header.getSubgraph(SamplePageHeaderObjectGraph.SampleHeaderComponent::class.java).initialize()
        // The subgraph is initialized before returning, so callers always get an already
        // initialized header.
        return header
    }
}
