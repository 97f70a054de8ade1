/*
 * Runs a sheet for choosing followers to invite to a broadcast, wiring view clicks and query
 * changes, adapter add and remove events and invitee-service calls together. Search results and
 * sent invites feed the invitees and selectedInvitees collections, and updateInviteeList merges
 * them into the adapter's list. isCollapsed gates sending: while it is true, an invite click only
 * hides the sheet. Subscriptions are opened in init and must be released with onDestroy.
 */
package unnamed

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import tv.periscope.android.api.Invitee

internal class HydraInviteGuestListPresenter(
    private val context: Context,
    private val viewModule: InviteGuestListViewModule,
    private val interactor: InviteeService,
    imageUrlLoader: ImageUrlLoader,
    private val broadcastId: String,
    private val analyticsDelegate: GuestEventListener,
    private val listener: Listener?
) {

    enum class ClickEvent {
        INVITE_FRIENDS, HIDE_SHEET
    }

    /**
     * Invitees already sent an invite or DM card; updateInviteeList marks matching entries as
     * invited by id.
     */
    private val invitees = ArrayList<Invitee>()

    /**
     * Last follower search results; LinkedHashSet keeps result order and drops duplicates.
     */
    private val selectedInvitees = LinkedHashSet<Invitee>()

    private val disposables = CompositeDisposable()
    private val followersDisposable = DisposableHolder()

    private val adapter = InviteeAdapter(context, imageUrlLoader)

    /**
     * PublishSubject, so a subscriber to getClickEvents only sees events emitted after it
     * subscribes.
     */
    private val clickEvents = PublishSubject.create<ClickEvent>()

    /**
     * Starts true, so no invite is sent until setCollapsed(false) is called.
     */
    private var isCollapsed = true

    private val separator = context.getString(CommonStrings.listSeparator) + " "
    private val lastSeparator = " " + context.getString(CommonStrings.lastListSeparator) + " "

    /**
     * Both branches emit HIDE_SHEET first. For INVITE_FRIENDS, sendInvites reads the adapter's
     * selection before resetSelectionIfNeeded clears it, so this order must stay.
     */
    private fun handleClickEvent(clickEvent: ClickEvent) {
        when (clickEvent) {
            ClickEvent.INVITE_FRIENDS -> {
                clickEvents.onNext(ClickEvent.HIDE_SHEET)
                sendInvites()
                resetSelectionIfNeeded()
            }
            ClickEvent.HIDE_SHEET -> {
                clickEvents.onNext(ClickEvent.HIDE_SHEET)
                resetSelectionIfNeeded()
            }
        }
    }

    private fun showDmSentToast(invites: List<SendInviteResult>) {
        // Names only the recipients whose result has a null error. No toast is shown when
        // there are none.
        val usernames = invites.filter { it.error == null }
            .map { it.recipient.inviteeUsername }
        if (usernames.isNotEmpty()) {
            // With one name, the single-recipient string takes it as is; with two or more,
            // joinUsernames builds the list.
            val toastText = when (usernames.size) {
                1 -> context.getString(
                    CommonStrings.singleRecipientMessage,
                    usernames[0]
                )
                else -> context.getString(
                    CommonStrings.multipleRecipientsMessage,
                    joinUsernames(usernames)
                )
            }
            viewModule.showToast(toastText)
        }
    }

    /**
     * A null query is used for the first load from init; later queries come from view query
     * changes.
     */
    private fun loadFollowers(query: String?) {
        followersDisposable.replace(
            interactor.searchInvitees(query)
                .Y({ result ->
                    selectedInvitees.clear()
                    selectedInvitees.addAll(result)
                    updateInviteeList()
                    adapter.refresh()
                }, { error ->
                    AppLogger.logError(
                        TAG,
                        "error call followerSearch with " + query + " , message : " +
                            error
                    )
                    val throwable = Throwable("HydraInviteGuestListPresenter: populateFollowersInRecyclerView",
                        error)
                    // IOExceptions are only logged, while any other error is reported.
                    if (error is IOException) {
                        ErrorReporter.logException(throwable)
                    } else {
                        ErrorReporter.reportException(throwable)
                    }
                })
        )
    }

    /**
     * Builds the adapter list in order: search results whose id is in invitees (marked invited),
     * then adapter selections not yet added, then the remaining search results. setInvited mutates
     * the shared Invitee objects, so the flag persists across calls.
     */
    private fun updateInviteeList() {
        val updatedUserIds = invitees.map { it.id }
        val combinedSet = LinkedHashSet<Invitee>()
        selectedInvitees.forEach {
            if (updatedUserIds.contains(it.id)) {
                it.setInvited(true)
                combinedSet.add(it)
            }
        }
        adapter.getSelectedInvitees().forEach {
            if (combinedSet.contains(it).not()) {
                combinedSet.add(it)
            }
        }
        selectedInvitees.forEach {
            if (combinedSet.contains(it).not()) {
                combinedSet.add(it)
            }
        }

        val list = ArrayList(combinedSet)
        adapter.setItems(list)
    }

    /**
     * All streams switch to the main thread before touching the adapter or view; subscriptions are
     * made before the first load and setAdapter.
     */
    init {
        disposables.add(viewModule.observeClickEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ this.handleClickEvent(it) },
                { throwable -> ErrorLogger.log(TAG, throwable.message, IllegalArgumentException()) })
        )

        disposables.add(viewModule.observeQueryChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ this.loadFollowers(it.toString()) },
                { throwable -> ErrorLogger.log(TAG, throwable.message, IllegalArgumentException()) })
        )

        disposables.add(adapter.getAddedEvents()
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // Each addition or removal recomputes the save state from the adapter's current
                // selection.
                analyticsDelegate.onSpeakerPromoted()
                viewModule.onInviteeSelected()
                updateSaveState()
            }, { throwable -> ErrorLogger.log(TAG, throwable.message, IllegalArgumentException()) })
        )

        disposables.add(adapter.getRemovedEvents()
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                analyticsDelegate.onStageOpened()
                updateSaveState()
            }, { throwable -> ErrorLogger.log(TAG, throwable.message, IllegalArgumentException()) })
        )

        loadFollowers(null)

        viewModule.setAdapter(adapter)
    }

    fun getClickEvents(): io.reactivex.Observable<ClickEvent> {
        return clickEvents
    }

    /**
     * Returns a copy, so callers cannot change the adapter's selection through it.
     */
    fun getSelectedInvitees(): List<Invitee> {
        return ArrayList(adapter.getSelectedInvitees())
    }

    fun dismiss() {
        listener?.onHide()
        viewModule.dismiss()
    }

    /**
     * Replaces only the last separator. For example, if separator were ", " and lastSeparator " &
     * ", [a, b, c] joins to "a, b, c" and becomes "a, b & c". It is only called with two or more
     * names, so a separator is present.
     */
    private fun joinUsernames(usernameList: List<String>): String {
        val joinedUsernames = usernameList.joinToString(separator = separator)
        val builder = StringBuilder(joinedUsernames)
        val separatorIndex = joinedUsernames.lastIndexOf(separator)
        builder.replace(separatorIndex, separatorIndex + separator.length, lastSeparator)
        return builder.toString()
    }

    /**
     * SAVE when at least one invitee is selected, otherwise CANCEL.
     */
    private fun updateSaveState() {
        if (adapter.getSelectedInvitees().size > 0) {
            viewModule.setSaveState(InviteGuestListViewModule.SaveState.SAVE)
        } else {
            viewModule.setSaveState(InviteGuestListViewModule.SaveState.CANCEL)
        }
    }

    private fun sendInvites() {
        val selectedInvitees = adapter.getSelectedInvitees()
        // Collapsed or empty selection: the sheet is hidden and no request is made.
        if (isCollapsed || selectedInvitees.isEmpty()) {
            clickEvents.onNext(ClickEvent.HIDE_SHEET)
            return
        }

        analyticsDelegate.onStageClosed()
        // Held in followersDisposable, the same holder used by follower searches.
        followersDisposable.replace(
            interactor.addInviteesToBroadcast(broadcastId, selectedInvitees)
                .Y({ result ->
                    showDmSentToast(result)
                    // Recipients join invitees so the next updateInviteeList marks them as
                    // invited.
                    invitees.addAll(result.map { it.recipient })
                    clickEvents.onNext(ClickEvent.HIDE_SHEET)
                    adapter.refresh()
                }, { error ->
                    AppLogger.logError(TAG, "error call addInvites with " + selectedInvitees + " , message : " + error)
                    val throwable = Throwable("HydraInviteGuestListPresenter: addInvite", error)
                    if (error is IOException) {
                        ErrorReporter.logException(throwable)
                    } else {
                        ErrorReporter.reportException(throwable)
                    }
                })
        )
    }

    private fun resetSelectionIfNeeded() {
        if (isCollapsed) {
            return
        }
        adapter.clearSelection()
    }

    /**
     * Invitees are added before the request, so they count as invited whatever its result.
     */
    fun sendDmCards(shareUrl: String, invitees: List<Invitee>) {
        analyticsDelegate.onRoomClosed()
        this.invitees.addAll(invitees)
        disposables.add(
            interactor.addInviteesToShare(shareUrl, invitees)
                .X { it ->
                    showDmSentToast(it)
                }
        )
    }

    /**
     * Updates isCollapsed first, because updateInviteeList, updateSaveState and later sendInvites
     * depend on it; the two sheet-state flags are always opposites.
     */
    fun setCollapsed(collapsed: Boolean) {
        listener?.onShow()
        analyticsDelegate.onGuestInvited()
        isCollapsed = collapsed
        adapter.getSelectedInvitees().toString()
        updateInviteeList()
        updateSaveState()
        adapter.refresh()
        viewModule.setSheetState(collapsed, !collapsed)
    }

    /**
     * Clears all subscriptions, including the pending search or invite request, before destroying
     * the view.
     */
    fun onDestroy() {
        disposables.clear()
        followersDisposable.dispose()
        viewModule.destroy()
    }

    interface Listener {
        fun onShow()
        fun onHide()
    }

    companion object {

        private val TAG = HydraInviteGuestListPresenter::class.java.simpleName
    }
}
