/*
 * Binds promoted tweet items in an immersive timeline. The base binder does the shared work first;
 * this class then paints the item background with the tweet entity's colour, or black when there
 * is none, and caps the height of the aspect-ratio media frame. The cap is the height of the
 * holder's state layout, measured once on the main looper after layout and then kept in
 * cachedMaxHeight for every later bind on this binder instance. The nested matcher picks this
 * binder only for items of type 23 whose content the sensitive-media state can host.
 */
package unnamed

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.twitter.media.ui.image.AspectRatioFrameLayout
import com.twitter.subscriptions.core.UndoSendViewModel
import com.twitter.subsystems.interests.ui.topics.implicitprompt.ImplicitTopicPromptViewModel
import javax.inject.Provider

class ImmersiveTweetItemBinder(
    timelineTweetItemBinder: TimelineTweetViewBinder,
    undoSendViewModelFactory: UndoSendViewModel.Factory,
    implicitTopicPromptViewModelFactory: ImplicitTopicPromptViewModel.ViewModelFactory,
    eventReporter: ExploreImmersiveScribeLogger,
    immersiveLinger: ImmersiveLinger
) : BaseTweetItemBinder(
    timelineTweetItemBinder,
    undoSendViewModelFactory,
    implicitTopicPromptViewModelFactory,
    eventReporter,
    immersiveLinger
) {

    private var aspectRatioLayout: AspectRatioFrameLayout? = null
    /**
     * Zero means not yet measured. A nonzero value is applied directly instead of posting a
     * measurement. A measured height of 0 leaves the cache at zero, so the next bind measures
     * again.
     */
    private var cachedMaxHeight = 0
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun createViewHolder(parent: ViewGroup): ConstrainedViewHolder {
        val inflate =
            LayoutInflater.from(parent.context)
                .inflate(ImmersiveLayouts.tweetItem, parent, false)
        return ConstrainedViewHolder(inflate)
    }

    override fun bind(
        viewHolder: ConstrainedViewHolder,
        item: PromotedTweet,
        releaseCompletable: CompletableAction
    ) {
        super.bind(viewHolder, item, releaseCompletable)

        // A missing entity or a missing colour both lead to black through the default below.
        val tweet = turfType.find(item.content.entities())
        val backgroundColor =
            Nullables.orDefault(
                (tweet?.color), Color.BLACK
            )

        viewHolder.heldView.setBackgroundColor(backgroundColor)
        // Removes any click listener set on the content view before this point, including one left
        // from an earlier bind of a recycled holder.
        viewHolder.contentView().setOnClickListener(null)
        applyMaxHeight(viewHolder)
    }

    private fun applyMaxHeight(viewHolder: ConstrainedViewHolder) {
        // This field is overwritten on every bind; a posted measurement looks up the layout of
        // its own holder.
        aspectRatioLayout = viewHolder.contentView().findViewById(ImmersiveViewIds.aspectRatioLayout)
        if (aspectRatioLayout != null) {
            if (cachedMaxHeight != 0) {
                aspectRatioLayout?.setMaxHeight(cachedMaxHeight)
            } else {
                // The height is only known once the view has been laid out
                mainHandler.post { measureAndApplyHeight(viewHolder) }
            }
        }
    }

    private fun measureAndApplyHeight(viewHolder: ConstrainedViewHolder) {
        val root = viewHolder.heldView
        val stateLayout = root.findViewById<View>(ImmersiveViewIds.stateLayout)
        // Views report height 0 until laid out. A post that runs before layout therefore caches
        // nothing usable, and the frame gets a max height of 0 for that bind.
        val contentHeight = stateLayout.height
        cachedMaxHeight = contentHeight
        viewHolder.contentView()
            .findViewById<AspectRatioFrameLayout>(ImmersiveViewIds.aspectRatioLayout)
            ?.setMaxHeight(contentHeight)
    }

    class ImmersiveTweetMatcher(
        lazyItemBinder: Provider<ImmersiveTweetItemBinder>,
        private val tweetContentHost: SensitiveMediaState
    ) :
        ItemBinder.BaseFactory<PromotedTweet>(PromotedTweet::class.java, lazyItemBinder) {
        override fun matches(item: PromotedTweet): Boolean {
            return super.matches(item) && item.itemType() == 23 && tweetContentHost.canHost(item.content, item)
        }
    }
}
