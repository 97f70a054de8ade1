package unnamed

import android.view.ViewGroup

import com.twitter.aeromod.unifiedlanding.header.api.di.UnifiedLandingHeaderObjectGraph
import io.reactivex.subjects.CompletableSubject

/**
 * Attaches page headers to a provided container slot. Each header is built by the factory that
 * [headerFactoryMap] holds for the header's class. The controller has no UI of its own.
 *
 * @param viewReleaseCompletable - on its completion the cleanup signal of the current header is
 *  completed.
 */
class PageHeaderController(
    private val viewReleaseCompletable: CompletableAction,
    private val headerFactoryMap: Map<Class<out UnifiedHeader2>, UnifiedHeaderGraphFactory<out UnifiedHeader2>>,
) {
    private var headerGraph: UnifiedLandingHeaderObjectGraph? = null

    /**
     * Cleanup signal handed to the current header's graph. Completing it tells that header to
     * clean up. It is replaced on every showHeader call.
     */
    private var pendingCompletion: CompletableSubject? = null

    init {
        // On view release, only the current signal is completed. The graph and signal stay
        // referenced until the next clear or show.
        viewReleaseCompletable.onCompleteRun { onViewReleased() }
    }

    private fun onViewReleased() {
        pendingCompletion?.onComplete()
    }

    private fun reset() {
        pendingCompletion?.onComplete()

        // Drop the header graph together with its cleanup signal.
        headerGraph = null
        pendingCompletion = null
    }

    private fun ViewGroup.setTopMargin(topMargin: Int) {
        // Throws if the container's layout params are not MarginLayoutParams.
        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = topMargin
    }

    fun clearHeader(headerContainer: ViewGroup) {
        reset()
        headerContainer.removeAllViews()
    }

    fun showHeader(pageHeader: UnifiedHeader2, headerContainer: ViewGroup) {
        // Clearing first completes the previous header's signal and removes its views before the
        // new header is attached.
        clearHeader(headerContainer)
        val completion = CompletableSubject.create()

        @Suppress("UNCHECKED_CAST")
        val factory =
            headerFactoryMap[pageHeader.javaClass]
                // The lookup uses the exact runtime class, so subclasses do not match. With no
                // factory, headerGraph stays null, but the signal is still stored.
                as? UnifiedHeaderGraphFactory<UnifiedHeader2>

        headerGraph = factory?.createHeader(
            header = pageHeader,
            container = headerContainer,
            headerCleanupSignal = CompletableAction.fromCompletable(completion)
        )

        pendingCompletion = completion
    }

    fun headerOrDefaultMargin(state: PageHeader, withHeader: Int, withoutHeader: Int) = when (state) {
        is PageHeader.WithHeader -> withHeader
        else -> withoutHeader
    }

    fun applyHeaderMargin(
        state: PageHeader,
        headerContainer: ViewGroup,
    ) = with(headerContainer) {
        val topMargin =
            headerOrDefaultMargin(
                state,
                ColorResolver2.resolveDimension(context, ThemeAttrs.headerTopMargin, DimenIdentifier.headerTopMargin),
                0
            )
        // Only the field is changed. No layout pass is requested here.
        headerContainer.setTopMargin(topMargin)
    }
}
