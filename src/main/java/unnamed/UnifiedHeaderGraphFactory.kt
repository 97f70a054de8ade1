/*
 * Declares a factory that builds a unified landing header object graph in a container view from a
 * page header and a release action.
 */
package unnamed

import android.view.ViewGroup
import com.twitter.aeromod.unifiedlanding.header.api.di.UnifiedLandingHeaderObjectGraph

interface UnifiedHeaderGraphFactory<T : ProviderRegistry?> {
    fun createHeader(
        headerContainer: ViewGroup,
        pageHeader: T,
        releaseCompleteable: CompletableAction
    ): UnifiedLandingHeaderObjectGraph
}
