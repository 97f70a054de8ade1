/*
 * Builds one hero object graph at a time inside a container view and returns that graph's view
 * model as a ModuleEventListener. Each create method releases the previous graph, builds a new
 * one, stores it in heroGraph and calls getRetainedObjects before reading viewModel. releaseGraph
 * completes the stored graph's release completable and clears the field, so a second call does
 * nothing.
 */
package unnamed

import android.view.ViewGroup
import com.twitter.aeromod.liveevent.landing.hero.di.AudioSpaceHeroObjectGraph
import com.twitter.aeromod.liveevent.landing.hero.di.HeroObjectGraph
import com.twitter.aeromod.liveevent.landing.hero.di.SlateHeroObjectGraph
import com.twitter.aeromod.liveevent.landing.hero.di.VideoHeroObjectGraph

class HeroGraphManager(
    private val slateHeroGraphBuilder: SlateHeroObjectGraph.SlateBuilder,
    private val videoHeroGraphBuilder: VideoHeroObjectGraph.VideoBuilder,
    private val audioSpaceHeroGraphBuilder: AudioSpaceHeroObjectGraph.Builder,
) {
    /**
     * Holds only the most recently built graph; it is null before the first create call and after
     * releaseGraph.
     */
    private var heroGraph: HeroObjectGraph? = null

    fun createSlateHero(
        item: MediaItem,
        heroContainerView: ViewGroup,
    ): ModuleEventListener {
        // Releasing first means the old graph's completable has fired before the new graph is
        // built.
        releaseGraph()
        // The slate builder takes no carousel item, so this item's hero comes from the audio
        // space graph.
        return audioSpaceHeroGraphBuilder
            .setCarouselItem(item)
            .setRootView(heroContainerView)
            .build()
            .apply {
                heroGraph = this
                // Called for its effect on the graph; the returned objects are dropped.
                this.getRetainedObjects()
            }
            .viewModel
    }

    fun createVideoHero(
        heroContainerView: ViewGroup,
    ): ModuleEventListener {
        releaseGraph()
        return slateHeroGraphBuilder
            .setRootView(heroContainerView)
            .build()
            .apply {
                // The built graph is stored in heroGraph so that releaseGraph completes it.
                heroGraph = this
                this.getRetainedObjects()
            }
            .viewModel
    }

    fun createAudioSpaceHero(
        item: MediaItem,
        heroContainerView: ViewGroup,
    ): ModuleEventListener {
        releaseGraph()
        // HeroController casts this result to LiveEventVideoPresenter, which the video graph
        // makes.
        return videoHeroGraphBuilder
            .setCarouselItem(item)
            .setRootView(heroContainerView)
            .build()
            .apply {
                heroGraph = this
                this.getRetainedObjects()
            }
            .viewModel
    }

    fun releaseGraph() {
        // With no graph held, the safe calls skip this; clearing the field afterwards keeps this
        // class from completing the same graph twice.
        heroGraph?.getReleaseCompletable()?.onComplete()
        heroGraph = null
    }
}
