/*
 * Drives the list details toolbar. On menu creation it clears the title, inflates the menu and
 * subscribes to channel details; each emitted list then sets the title and the edit item's
 * visibility. Navigating up completes a subject exposed through asObservable. The subscriptions
 * are cleared once releaseCompletable completes.
 */
package unnamed

import android.view.Menu
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.CompletableSubject

/**
 * Sets the toolbar title and menu for the list details screen.
 */
class ListDetailsMenuController(private val listDetailsActivityArgs: ListDetailsArgs,
                                private val detailsRepo: ChannelListRepository,
                                private val releaseCompletable: CompletableAction) : NavMenuCallbacks {

    private val subject = CompletableSubject.create()
    private val disposables = CompositeDisposable()

    init {
        releaseCompletable.onCompleteRun { disposables.clear() }
    }

    fun asObservable() = subject.cacheCompletable()

    /**
     * Returns 2 to the toolbar host and completes the subject, so asObservable subscribers learn
     * that navigation went up.
     */
    override fun onNavigateUp(navComponent: ToolbarHost) = 2.also { subject.onComplete() }

    override fun onMenuCreated(navComponent: ToolbarHost, menu: Menu): Boolean = true.also {
        navComponent.setTitle("")
        // Added to disposables so the release hook can drop this subscription; it emits after the
        // title has been blanked.
        disposables.add(fetchDetails(listDetailsActivityArgs.channelId).subscribe { twitterList ->
            updateMenuVisibility(navComponent, twitterList)
            navComponent.setTitle(twitterList.name)
        })
        navComponent.inflateMenu(R.menu.list_details_menu, menu)
    }

    private fun fetchDetails(channelId: Long) =
            detailsRepo.fetchLocalAndRemote(ChannelDetailsRequest(channelId))
                    .compose(RxOptional.unwrapIfPresent())

    private fun updateMenuVisibility(navComponent: ToolbarHost, twitterList: TwitterList) {
        // The edit action is hidden for private lists; a missing item is skipped.
        navComponent.findItem(R.id.action_edit_list)?.apply {
            isVisible = !twitterList.isPrivate
        }
    }
}
