/*
 * Creates a Compose Recomposer for a window's root view and ties its lifetime to that view. The
 * recomposer is installed as the root's composition context and is driven by a coroutine on the
 * view's handler. When the view detaches, that coroutine is cancelled, and its finally block
 * clears the context.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.findViewTreeCompositionContext
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch

object WindowRecomposerPolicy {
    /**
     * Kept in an AtomicReference so every thread reads one consistent factory.
     */
    private val recomposerFactory: AtomicReference<WindowRecomposerFactory> = AtomicReference(WindowRecomposerFactory.defaultFactory())

    fun createAndInstallWindowRecomposer(rootView: View): Recomposer {
        val recomposer = recomposerFactory.get().createRecomposer(rootView)
        rootView.compositionContext = recomposer
        // The immediate dispatcher on the view's own handler runs recomposition on the view's
        // thread, without a repost when already there.
        val job = DefaultFragmentConfig.launch(rootView.handler.asCoroutineDispatcher("windowRecomposer cleanup").immediate) {
            try {
                recomposer.runRecomposeAndApplyChanges()
            } finally {
                // Clears the context only if it is still this recomposer, leaving any replacement
                // installed meanwhile in place.
                if (rootView.findViewTreeCompositionContext() == recomposer) {
                    rootView.compositionContext = null
                }
            }
        }
        rootView.addOnAttachStateChangeListener(DetachCleanupListener(job))
        return recomposer
    }

    class DetachCleanupListener(private val unsetJob: Job) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
        }

        override fun onViewDetachedFromWindow(view: View) {
            // Unregisters itself first, so this cleanup runs only once for each installed
            // recomposer.
            view.removeOnAttachStateChangeListener(this)
            unsetJob.cancel()
        }
    }
}
