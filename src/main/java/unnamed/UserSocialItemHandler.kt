/*
 * Binds engagement timeline items into UserSocialView rows and forwards clicks, selection changes
 * and highlight queries to EventLogger. Every item method casts its item to EngagementItem, and
 * bindView also casts the view to UserSocialView, so other types throw ClassCastException.
 * LazyUserSocialHandlerFactory accepts only EngagementItem items, which keeps those casts valid
 * when it is used. It obtains the handler from a Provider only when one is requested.
 */
package unnamed

import android.view.View

import com.twitter.ui.user.UserSocialView
import javax.inject.Provider

class UserSocialItemHandler(
    private val friendshipCache: BoundedQueue,
    private val userClickListenerProvider: ClickListenerProvider,
    private val scribeAssocation: ScribeAssociation2,
    private val httpRequestController: RequestDispatcher,
    private val twitterDatabaseHelper: DatabaseHelper2,
    private val eventLogger: EventLogger,
    private val followsTrackingCache: SelectedIdsHolder
) : ItemViewHandler {

    override val isEnabled = true

    /**
     * The view type is the value of CarouselHelper.defaultItemCount, read on each access.
     */
    override val viewType: Int
        get() = CarouselHelper.defaultItemCount

    override fun bindView(view: View, item: TimelineItem6, position: Int) {
        (view as UserSocialView).apply {
            (item as EngagementItem).let { userSocial ->
                CarouselHelper.bindUserSocialView(
                    this,
                    userSocial,
                    userClickListenerProvider,
                    friendshipCache,
                    position,
                    followsTrackingCache.ids
                )
                // The second step wires the dismiss listener, passing the scribe association,
                // request dispatcher and database helper.
                CarouselHelper.bindDismissListener(
                    this,
                    userSocial,
                    position,
                    scribeAssocation,
                    httpRequestController,
                    twitterDatabaseHelper
                )
            }
        }
    }

    override fun onItemClick(item: TimelineItem6, position: Int) {
        eventLogger.logClick(item as EngagementItem, position)
    }

    override fun onItemSelectionChanged(item: TimelineItem6, selected: Boolean) {
        eventLogger.logSelectionChanged(item as EngagementItem, selected)
    }

    override fun isItemHighlighted(item: TimelineItem6): Boolean =
        eventLogger.isHighlighted(item as EngagementItem)

    class LazyUserSocialHandlerFactory(private val lazyViewHandler: Provider<UserSocialItemHandler>) : ItemViewHandlerFactory {
        override fun canHandle(item: TimelineItem6): Boolean =
            item is EngagementItem

        // Each call asks the Provider, and its binding decides whether a new instance results.
        override fun getHandler(): ItemViewHandler =
            lazyViewHandler.get()
    }
}
