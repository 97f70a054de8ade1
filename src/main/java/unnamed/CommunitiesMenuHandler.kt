/*
 * Shows or hides the create and search items of a toolbar menu and turns their selection into
 * navigation. updateMenu decides visibility from its flag and the ValidationLimits switches; when
 * creation is enabled, the create item follows the repository's canCreateCommunity stream rather
 * than a fixed value. Subscriptions are collected in one CompositeDisposable that is disposed when
 * releaseCompletable completes, so the completable must finish once the menu is no longer in use.
 */
package unnamed

import android.view.MenuItem
import com.twitter.communities.subsystem.api.args.CommunitiesSearchContentViewArgs
import com.twitter.communities.subsystem.api.args.CommunityCreateContentViewArgs

class CommunitiesMenuHandler(
    private val communitiesRepository: CommunityRepository2,
    private val navigator: Navigator<*>,
    private val releaseCompletable: CompletableAction,
) {
    private val disposables = CompositeDisposable()

    init {
        // After disposal, any subscription later added to a disposed CompositeDisposable is
        // disposed at once, so late updateMenu calls stop tracking the repository.
        releaseCompletable.onCompleteRun { disposables.dispose() }
    }

    private fun subscribeToCommunityState(navComponent: ToolbarHost) {
        // Every emission of canCreateCommunity sets the create item's visibility again, until the
        // disposables are cleared.
        disposables.add(
            communitiesRepository.canCreateCommunity().subscribe { visible ->
                setCreateItemVisible(navComponent, visible)
            }
        )
    }

    private fun setCreateItemVisible(
        navComponent: ToolbarHost,
        visible: Boolean,
    ) {
        val item: MenuItem? = navComponent.findItem(MenuIds.CREATE)
        // A menu without this item is skipped without error.
        item?.apply { isVisible = visible }
    }

    private fun setSearchItemVisible(
        navComponent: ToolbarHost,
        visible: Boolean,
    ) {
        val item: MenuItem? = navComponent.findItem(MenuIds.SEARCH)
        item?.apply { isVisible = visible }
    }

    /**
     * Returns true when the id was handled by navigating, and false for any other id so the caller
     * can handle it elsewhere.
     */
    fun onMenuItemSelected(itemId: Int): Boolean =
        when (itemId) {
            MenuIds.CREATE -> {
                navigator.navigate(CommunityCreateContentViewArgs)
                true
            }
            MenuIds.SEARCH -> {
                navigator.navigate(CommunitiesSearchContentViewArgs)
                true
            }
            else -> false
        }

    fun updateMenu(
        canCommunityVisible: Boolean,
        navComponent: ToolbarHost,
    ) {
        // When false, both items are hidden whatever the feature switches say.
        if (canCommunityVisible) {
            if (ValidationLimits.instance.isCreateEnabled) {
                subscribeToCommunityState(navComponent)
            } else {
                setCreateItemVisible(navComponent, false)
            }
            setSearchItemVisible(navComponent, ValidationLimits.instance.isSearchEnabled)
        } else {
            setCreateItemVisible(navComponent, false)
            setSearchItemVisible(navComponent, false)
        }
    }
}
