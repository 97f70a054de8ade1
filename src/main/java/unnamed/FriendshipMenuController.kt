package unnamed

import android.content.res.Resources
import android.view.Menu
import android.view.MenuItem
import com.twitter.aeromod.liveevent.LiveEventShareController
import com.twitter.aeromod.liveevent.landing.scribe.LiveEventScribeLogger
import com.twitter.util.user.UserIdentifier
import io.reactivex.Scheduler

/**
 * Manages the menu items of a live event.
 *
 * This component performs the following responsibilities:
 * - Handle clicks on the share, report and block menu actions
 * - Submit reports and block or unblock the event's author after these clicks
 */
class FriendshipMenuController(
    private val resources: Resources,
    private val headerFeatures: HeaderFeatures,
    private val shareController: LiveEventShareController,
    private val activeCarouselItemDispatcher: CarouselItemDispatcher,
    private val scribeClient: LiveEventScribeLogger,
    private val abuseReporter: UserActionDelegate,
    private val friendshipRepository: FriendshipRepository,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val releaseCompletable: CompletableAction,
) {

    /**
     * Kept so the asynchronous block-state results can retitle the item found in bindMenuItems. It
     * stays null until that runs, or if the menu has no such item.
     */
    private var blockMenuItem: MenuItem? = null

    /**
     * Add menu item layout to a menu item container
     *
     * @param navComponent Navigation component that inflates the menu layout
     * @param menu Menu container for the menu layout that will be added
     */
    fun addMenuItems(navComponent: ToolbarHost, menu: Menu) {
        navComponent.inflateMenu(MenuResources.liveEventActions, menu)
    }

    /**
     * Handle setting up the visibility of different menu items
     *
     * @param navComponent Navigation component that holds the menu items
     * @param event Event info whose author decides which actions a user is allowed to take
     */
    fun bindMenuItems(
        navComponent: ToolbarHost,
        event: TweetEvent,
    ) {
        val author = event.author
        // Block and report are offered only when the event has an author who is not the current
        // user.
        val isBlockVisible =
            author != null &&
                !UserIdentifier.isCurrentUser2(
                    author.userIdentifier,
                )
        blockMenuItem = navComponent.findItem(AndroidIds.blockUserItem)
        blockMenuItem?.also {
            it.isVisible = isBlockVisible
            // The author is checked again so the lambda below gets a non-null author. The lookup
            // runs only when the item is shown.
            if (isBlockVisible && author != null) {
                val observable =
                    friendshipRepository
                        .isBlocked(author.userId)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                val autoDisposeOn =
                    observable.subscribe(
                        { blocked -> onBlockedStateLoaded(author, blocked) },
                        { forwardLoadError(errorHandler(), it) },
                    )
                // Ties the subscription's lifetime to releaseCompletable.
                autoDisposeOn.autoDisposeOn(releaseCompletable)
            }
        }
        // Report follows the same visibility rule as block.
        navComponent.findItem(AndroidIds.reportUserItem)?.also { it.isVisible = isBlockVisible }
    }

    /**
     * Load the block state of the event's author from the friendship repository and toggle it:
     * a blocked author gets unblocked, any other author gets blocked
     *
     * @param event Event info whose author will be blocked or unblocked
     */
    fun observeBlockState(event: TweetEvent) {
        // With no author, nothing is loaded or toggled.
        event.author?.run {
            val observable =
                friendshipRepository
                    .isBlocked(userId)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
            val autoDisposeOn =
                observable.subscribe(
                    { blocked -> onBlockStateChanged(this, blocked) },
                    { forwardError(errorHandler(), it) },
                )
            autoDisposeOn.autoDisposeOn(releaseCompletable)
        }
    }

    /**
     * Handle share menu item click events by showing the share options and logging the click
     *
     * @param event Event info to help with populating the share payload
     */
    fun onShareClicked(event: TweetEvent) {
        shareController.showOptionsDialog(event, "")
        scribeClient.logShare()
    }

    fun onReportAbuseClicked(event: TweetEvent) {
        event.author?.run {
            // The current carousel item's element is passed only when the optional holds a value;
            // otherwise the report is sent without one.
            val element =
                (activeCarouselItemDispatcher.currentItem() as wbr<MediaItem>?)?.takeIf {
                    it.isPresent
                }
                    ?.get()?.element
            abuseReporter.reportMoment(event, this, element)
            // Logged only when the event has an author.
            scribeClient.logReportAbuse()
        }
    }

    fun onMenuHidden() {
        scribeClient.logMenuHidden()
    }

    private fun onBlockedStateLoaded(
        user: TwitterUser,
        blocked: Boolean,
    ) {
        updateBlockMenuTitle(blocked, user)
    }

    private fun onBlockStateChanged(
        user: TwitterUser,
        isBlocked: Boolean,
    ) {
        // The loaded state is inverted: a blocked author is unblocked and anyone else is blocked.
        // The title then offers the reverse action.
        if (isBlocked) {
            abuseReporter.unblockUser(user)
            scribeClient.logUnblock()
            updateBlockMenuTitle(false, user)
        } else {
            abuseReporter.blockUser(user)
            scribeClient.logBlock()
            updateBlockMenuTitle(true, user)
        }
    }

    private fun errorHandler() = ReportErrorHandler

    /** Updates the menu item title based on the block state */
    private fun updateBlockMenuTitle(
        isBlocked: Boolean,
        user: TwitterUser,
    ) {
        // Does nothing until bindMenuItems has found the item.
        blockMenuItem?.let {
            it.title =
                when (isBlocked) {
                    // A blocked user's item offers unblock, and an unblocked user's item offers
                    // block.
                    true -> resources.getString(ActionLabels.unblockUserTitle, user.username)
                    else -> resources.getString(ActionLabels.blockUserTitle, user.username)
                }
        }
    }

    /**
     * This and forwardError both just hand the throwable to the given handler.
     */
    private fun forwardLoadError(
        tmp0: Transformer3<Throwable, Unit>,
        e: Throwable,
    ) {
        tmp0.invoke(e)
    }

    private fun forwardError(
        tmp0: Transformer3<Throwable, Unit>,
        e: Throwable,
    ) {
        tmp0.invoke(e)
    }

    private object ReportErrorHandler : Transformer3<Throwable, Unit> {
        /** Handle errors by reporting them to the error reporter */
        override fun invoke(it: Throwable) {
            // Errors from either load are reported, so a failed lookup leaves the title unchanged.
            ErrorReporter.report(it)
        }
    }
}
