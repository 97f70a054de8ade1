package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.twitter.ui.user.UserSocialView
import com.twitter.ui.user.UserView
import com.twitter.ui.view.carousel.CarouselRowView
import com.twitter.util.user.UserIdentifier

object CarouselHelper {

    /**
     * Sets the new carousel items.
     *
     * @param carouselView The view hosting the adapter.
     * @param carouselAdapter The adapter managing the items.
     * @param carousel The new carousel object.
     */
    @JvmStatic
    fun updateCarouselGroup(
        carouselView: CarouselRowView,
        carouselAdapter: CarouselAdapter<TimelineItem>,
        carousel: CarouselGroup<TimelineItem>,
        startIndex: Int,
        groupEntryId: String?,
        updateStartIndex: (Int) -> Unit,
        updateEntityId: (String) -> Unit,
        swipeDisabled: Boolean
    ) {
        val carouselItems = ListWrapper(carousel.items)
        // Both ids are compared with the group's own entity info. Together they decide whether the
        // current page position carries over.
        val sameEntryId = groupEntryId == carousel.entityInfo.groupEntryId
        val sameStartIndex = startIndex == carousel.entityInfo.startIndex

        // Check if the carousel group belongs to the same entity IDs
        if (sameEntryId && sameStartIndex) {
            // Store the old index and set the adapter item to the new item group
            var oldCurrentIndex = carouselView.currentItemIndex
            // If the new list has less items this time, the old index needs to be within range
            if (oldCurrentIndex >= carouselItems.size) {
                // This compares against the size of the new items. An index at or
                // past that count falls back to the first page.
                oldCurrentIndex = 0
            }

            // Set the data in the adapter and update the old index
            carouselAdapter.setItems(carouselItems)
            // The index is applied after setItems so that it points into the new items.
            carouselView.currentItemIndex = oldCurrentIndex
        } else {
            // Replace the carousel entity IDs to the new group
            updateEntityId(carousel.entityInfo.groupEntryId)
            // The callbacks store the new group's ids, so the next call with the same group takes
            // the first branch.
            updateStartIndex(carousel.entityInfo.startIndex)

            // Keep the current index only when the entry is the same
            val newIndex = if (sameEntryId) carouselView.currentItemIndex else 0
            // Set the data in the adapter
            carouselAdapter.setItems(carouselItems)
            // A different start index with the same entry keeps the current page. A different
            // entry always starts at page 0.
            carouselView.currentItemIndex = newIndex
        }
        // Swiping is on only with two or more items and no override. For example, one item, or
        // swipeDisabled set, means no swiping.
        carouselView.isSwipeEnabled = carouselItems.size > 1 && !swipeDisabled
    }

    /**
     * Bind the dismiss listener to the user social view
     */
    @JvmStatic
    fun bindDismissListener(
        userSocialView: UserSocialView,
        item: EngagementItem,
        position: Int,
        scribeAssocation: ScribeAssociation,
        httpRequestController: RequestDispatcher,
        twitterDatabaseHelper: DatabaseHelper
    ) {
        if (item.enabled) {
            userSocialView.dismissView?.visibility = View.VISIBLE
            userSocialView.setDismissClickListener { view, userId, promotedContent ->
                logDismissClick(
                    scribeAssocation,
                    item,
                    httpRequestController,
                    twitterDatabaseHelper,
                    position,
                    view,
                    userId,
                    promotedContent
                )
            }

        } else {
            // INVISIBLE keeps the dismiss control's layout space. Clearing the listener makes taps
            // on it do nothing.
            userSocialView.dismissView?.visibility = View.INVISIBLE
            userSocialView.setDismissClickListener(null)
        }

    }

    /**
     * Sends the dismiss request and separately reports a "feedback_dismiss" click event with the
     * same page, section and component.
     */
    private fun logDismissClick(
        scribeAssocation: ScribeAssociation,
        item: EngagementItem,
        httpRequestController: RequestDispatcher,
        twitterDatabaseHelper: DatabaseHelper,
        position: Int,
        view: UserView,
        userId: Long,
        promotedContent: Int
    ) {
        val page = scribeAssocation.page
        val section = scribeAssocation.section

        // A missing component label becomes an empty string, so both events still get a component.
        val component = item.getComponentLabel() ?: ""
        val eventNamespace = EventNamespace.create(page, section, component, "dismiss")

        httpRequestController.enqueue(
            DismissUserRequest(
                view.context,
                UserIdentifier.current,
                UserIdentifier.fromId(item.container.userId),
                item.container.groupId,
                item.container.cursor,
                item.user.userId,
                item.metadata,
                eventNamespace,
                twitterDatabaseHelper,
                "dismiss"
            )
        )

        val scribeEvent = ClientEventLog(
            page,
            section,
            component,
            "feedback_dismiss",
            "click"
        )
        val clientEventInfo = item.clientEventInfo
        val user = item.user

        val scribeItem =
            ScribeItemFactory.fromProfileWithScribeItem(
                user.userId,
                user.promotedContent,
                null,
                null,
                clientEventInfo,
                user.friendship,
                user.flags
            )

        // -1 means no known position, and the scribe item's own position is left unchanged.
        if (position != -1) {
            scribeItem.position = position
        }

        scribeEvent.addScribeItem(scribeItem)
        Analytics.get().report(scribeEvent)
    }

    /**
     * Sets user social view data given a timeline item user object.
     *
     * @param userClickListenerProvider Provides user click listeners.
     * @param position The user position in the list.
     * @param followingSet The IDs of the currently followed users.
     */
    @JvmStatic
    fun bindUserSocialView(
        view: UserSocialView,
        item: EngagementItem,
        userClickListenerProvider: ClickListenerProvider,
        friendshipCache: BoundedQueue,
        position: Int,
        followingSet: MutableSet<Long>
    ) {
        val user = item.user
        // The tag lets later code read the bound EngagementItem back from the view.
        view.setTag(R.id.user_item_tag, item)
        view.user = user
        // Following state is set only for disabled items, and only when the set has ids. Otherwise
        // the view keeps the state that came with the user.
        if (!item.enabled && followingSet.isNotEmpty()) {
            view.setIsFollowing(followingSet.contains(item.user.id))
        }
        view.scribeItem = ScribeItemFactory.fromUser(user)
        view.setScribeComponent(user.scribeInfo?.component)
        view.setScribeElement(user.scribeInfo?.element)
        view.scribeItem?.position = position
        // The follow button is hidden when the row shows the current user.
        view.setFollowVisibility(if (UserIdentifier.isCurrentUser(user.userIdentifier)) View.GONE else View.VISIBLE)
        view.setSocialProof(item.source)
        // The provider picks the follow listener based on whether the item is enabled.
        view.setFollowButtonClickListener(userClickListenerProvider.getFollowClickListener(item.enabled))
        view.setOnClickListener {
            handleUserClick(userClickListenerProvider, view, it)
        }
        // The user is added to friendshipCache on every bind, including rebinds of the same row.
        friendshipCache.add(user)
    }

    private fun handleUserClick(
        userClickListenerProvider: ClickListenerProvider,
        userSocialView: UserSocialView,
        clickedView: View
    ) {

        // Passes the social view, its user id and its view id. clickedView is not forwarded.
        userClickListenerProvider.getUserClickListener().onUserClick(
            userSocialView,
            userSocialView.getUserId(),
            userSocialView.getId()
        )
    }

    @JvmStatic
    fun getDefaultItemCount(): Int {
        return CarouselConstants.DEFAULT_ITEM_COUNT

    }

    /**
     * Triggers carousel to scroll if possible
     */
    @JvmStatic
    fun scrollCarousel(carouselView: CarouselRowView, direction: Direction) {
        val carouselAdapter = carouselView.carouselAdapter
        val carouselItemCount = carouselAdapter?.count ?: 0
        when (direction) {
            Direction.FORWARD -> {
                // A missing adapter counts as zero items, so forward scrolling needs a current
                // index below the last item index.
                if (carouselView.currentItemIndex < carouselItemCount - 1) {
                    carouselView.setCurrentItem(carouselView.currentItemIndex + 1, true)
                }
            }

            // Backward scrolling stops at the first item.
            Direction.BACKWARD -> if (carouselView.currentItemIndex > 0) {
                carouselView.setCurrentItem(carouselView.currentItemIndex - 1, true)
            }
        }
    }

    /**
     * Report a single item scribe.
     *
     * @param defaultElement Element used when the item has no scribe element of its own
     * @param defaultComponent Component used when the item has no scribe component of its own
     * @param position Index of the item which the scribe is from
     * @param overrideItemId Optional id to scribe instead of the item's own id
     */
    @JvmStatic
    fun reportItemScribe(
        item: TimelineItem,
        action: String,
        scribeAssociation: ScribeAssociation,
        eventReporter: Analytics,
        defaultElement: String = "",
        defaultComponent: String = "",
        position: Int = -1,
        overrideItemId: Long? = null
    ): EventName {
        val clientEventInfo = item.clientEventInfo
        // The item's own clientEventInfo values win; the defaults apply only when they are null.
        val component = clientEventInfo?.component ?: defaultComponent
        val element = clientEventInfo?.element ?: defaultElement

        val eventName =
            EventName(
                scribeAssociation.page, scribeAssociation.section, component, element, action
            )
        eventReporter.report(
            ClientEventLog(eventName)
                .addScribeItem(
                    ScribeItem.Builder()
                        .setId(overrideItemId ?: item.id)
                        .setClientEventInfo(item.clientEventInfo)
                        .setPosition(position)
                        .build()
                )
                .setAssociation(scribeAssociation)
        )
        // The name is returned so callers can reuse it for related events.
        return eventName
    }

    @JvmStatic
    fun setPageChangeListener(
        carouselView: CarouselRowView,
        listener: ViewPager.OnPageChangeListener,
        navManager: NavManager
    ) {
        // Set carousel page change listener
        val activityNav = navManager.getCurrentNav()
        // Only in FullScreenNav is the listener wrapped with navManager; otherwise it is added
        // unchanged.
        val pageListener =
            if (activityNav is FullScreenNav) {
                NavPageChangeListener(listener, navManager)
            } else {
                listener
            }
        carouselView.addPageChangeListener(pageListener)
    }

    /**
     * Sets the page width of the adapter. In landscape orientation the width is divided
     * by the given number of carousel columns.
     */
    @JvmStatic
    fun <T> setPeekWidth(
        carouselAdapter: CarouselAdapter<T>,
        resources: Resources,
        screenWidth: Float,
        carouselColumnCons: Int
    ) {
        // For example, in landscape with 1200 px and 3 columns the page is 400 px; in portrait it
        // stays 1200 px. Zero columns in landscape gives Infinity through Float division.
        val carouselPropCal =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                carouselColumnCons
            } else 1

        carouselAdapter.setPageWidth(screenWidth / carouselPropCal)
    }
}
