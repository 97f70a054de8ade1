/*
 * Builds the caption overlay in two steps. One factory creates a YOffsetLayout root from a
 * Context, and the other turns that root into a VideoPlayerPresenter hosting a new CaptionRenderer
 * styled by the caption manager.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

interface VideoCaptionHost {

    object CaptionViewFactories {
        /**
         * Creates a [ViewFactory] that returns a [VideoPlayerPresenter] for the caption view.
         */
        fun createCaptionViewFactory(
            host: VideoCaptionHost,
            videoCaptionManager: CaptionStyleProvider
        ): ViewFactory<ViewGroup, ViewHost> {
            // The factory keeps no state, so each view group passed in gets its own presenter.
            return ViewFactory { viewGroup ->
                createCaptionView(
                    videoCaptionManager, viewGroup
                )
            }
        }

        private fun createCaptionView(
            videoCaptionManager: CaptionStyleProvider,
            viewGroup: ViewGroup
        ): ViewHost {
            val captionView = CaptionRenderer()
            // The cast requires the group made by createViewFactory; any other ViewGroup throws
            // ClassCastException. Each call builds a fresh CaptionRenderer.
            return VideoPlayerPresenter(
                viewGroup as YOffsetLayout,
                captionView,
                videoCaptionManager
            )
        }

        /**
         * Creates a [ViewFactory] that returns a [YOffsetLayout] for the caption view root.
         */
        fun createViewFactory(host: VideoCaptionHost): ViewFactory<Context, ViewGroup> {
            return ViewFactory { context -> createViewGroup(context) }
        }

        private fun createViewGroup(context: Context): ViewGroup = YOffsetLayout(context)
    }
}
