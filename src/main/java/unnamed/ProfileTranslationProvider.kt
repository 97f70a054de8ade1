package unnamed

import com.twitter.translation.di.ProfileTranslationObjectGraph

/** A feature that provides the profile translation object graph builder. */
interface ProfileTranslationProvider : Feature {
    /**
     * Returns a builder rather than a built graph.
     */
    fun getTranslationGraph(): ProfileTranslationObjectGraph.Builder
}
