/*
 * Builds player chrome as Mapper2 factories. When applied to a parent ViewGroup, each factory
 * assembles a fixed list of attachment-aware presenters and wraps them in one
 * ChromePresenterGroup. The two chrome variants share the same first six presenters and differ
 * only in the last one: a media chrome or an attribution controller. Two more factories inflate
 * the chrome layout from a Context without attaching it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.twitter.media.av.broadcast.BroadcastControllerManager

internal interface PresenterFactories {

    /**
     * Presenters are only created when the returned mapper is applied to a parent, and a new set
     * is built on each application.
     */
    fun broadcastChromeFactory(
        controllerManager: BroadcastControllerManager,
        repository: RetryingSource,
        attributionDelegate: BroadcastTitleResolver
    ): Mapper2<ViewGroup, AttachmentAware> {
        return Mapper2 { parent ->
            buildAttributedChrome(controllerManager, repository, attributionDelegate, parent)
        }
    }

    fun mediaChromeFactory(
        controllerManager: BroadcastControllerManager,
        repository: RetryingSource,
        mediaManager: MediaManager
    ): Mapper2<ViewGroup, AttachmentAware> {
        return Mapper2 { parent ->
            buildMediaChrome(controllerManager, repository, mediaManager, parent)
        }
    }

    private fun buildMediaChrome(
        controllerManager: BroadcastControllerManager,
        repository: RetryingSource,
        mediaManager: MediaManager,
        parent: ViewGroup
    ): AttachmentAware {
        val actionList = ActionList.create<AttachmentAware>()
        actionList.add(TopChromePresenter(parent))
        actionList.add(BottomChromePresenter(parent))
        actionList.add(SkipBadgeAttachment(parent))

        actionList.add(VideoChromeAdController.create(parent))

        actionList.add(ChromeOverlayPresenter(parent, 1))
        actionList.add(BroadcastPlayerPresenter.create(controllerManager, repository, parent))
        actionList.add(MediaChrome.create(parent, mediaManager))

        return ChromePresenterGroup(actionList.build())
    }

    private fun buildAttributedChrome(
        controllerManager: BroadcastControllerManager,
        repository: RetryingSource,
        titleResolver: BroadcastTitleResolver,
        container: ViewGroup
    ): AttachmentAware {
        val actionList = ActionList.create<AttachmentAware>()
        actionList.add(TopChromePresenter(container))
        actionList.add(BottomChromePresenter(container))
        actionList.add(SkipBadgeAttachment(container))

        actionList.add(VideoChromeAdController.create(container))

        actionList.add(ChromeOverlayPresenter(container, 1))
        actionList.add(BroadcastPlayerPresenter.create(controllerManager, repository, container))
        actionList.add(AvAttributionController.factory.create(container, titleResolver))

        return ChromePresenterGroup(actionList.build())
    }

    fun contextInflater(): Mapper2<Context, ViewGroup> {
        return Mapper2 { context ->
            inflateLayout(context)
        }
    }

    private fun inflateLayout(context: Context): ViewGroup {
        // Inflated with a null root and attachToRoot false, so the caller must attach the view
        // itself. The cast throws if the layout's root is not a ViewGroup.
        return LayoutInflater.from(context).inflate(LayoutIds.chromeLayout, null, false) as ViewGroup
    }

    /**
     * Inflates the same layout through the same path as contextInflater.
     */
    fun layoutInflater(): Mapper2<Context, ViewGroup> {
        return Mapper2 { context ->
            inflateLayoutView(context)
        }
    }

    private fun inflateLayoutView(context: Context): ViewGroup {
        return LayoutInflater.from(context).inflate(LayoutIds.chromeLayout, null, false) as ViewGroup
    }

}
