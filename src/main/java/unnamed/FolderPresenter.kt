/*
 * Drives a bookmark folder screen. update stores the latest state, shows the fragment for that
 * folder in the container and sets whether the root view is visible. render turns SheetAction
 * effects into an edit-folder sheet, a delete confirmation dialog or a message dialog. mapToIntent
 * merges intents pushed into the shared subject with folder update and delete results from
 * navigation. Because init registers this presenter as a dialog listener, clicks in the sheet come
 * back through onDialogLayoutChanged. update must run before anything reads currentState.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FolderPresenter(
    private val rootView: View,
    private val activity: FragmentActivity,
    private val dialogPresenter: DialogFragmentHelper,
    private val navigationDelegate: NavigationDelegate,
    private val bookmarkActionHandler: TweetActionsDispatcher,
    private val timelineIntentSubject: PublishSubject<FolderIntent>
) : DialogListenerSet(),
    ViewDelegate<FolderTimelineViewState, FolderIntent, SheetAction> {

    /**
     * Assigned only in update. showFolderFragment and the id-100 dialog callback read it, so
     * reaching either first throws UninitializedPropertyAccessException.
     */
    private lateinit var currentState: FolderTimelineViewState

    init {
        // Makes dialogs shown through dialogPresenter report back to onDialogLayoutChanged.
        dialogPresenter.addListener(this)
    }

    private fun showFolderFragment() {
        // The tag comes from the folder id. Any fragment already holding that tag is removed in
        // its own committed transaction before the new one is added under the same tag.
        val tag = FolderKeys.toFolderKey(currentState.folderId)
        val previousFragment = activity.supportFragmentManager.findFragmentByTag(tag)
        if (previousFragment != null) {
            val fragmentManager = activity.supportFragmentManager.beginTransaction()
            fragmentManager.remove(previousFragment)
            fragmentManager.commit()
        }

        val fragment: BaseFragment
        // "0" is the id that createAllBookmarks gives the all-bookmarks folder. Any other id gets
        // a fragment whose arguments carry that id as "folder_id".
        if (currentState.folderId == "0") {
            // Show all bookmarks
            fragment = FolderTimelineFragment()
        } else {
            // Show specific folder
            EventLogger3.log(
                    BookmarkEventLogger.EmptyStateEvents.folderImpression
            )
            fragment = NavigationStub()
            val args = Bundle()
            args.putString("folder_id", currentState.folderId)
            fragment.setFragmentArgs(ShareSheetItem(args).setTag(tag).build())
        }

        val fragmentManager = activity.supportFragmentManager.beginTransaction()
        // replace swaps out whatever fragment the container currently holds.
        fragmentManager.replace(R.id.folder_timeline_container, fragment, tag)
        fragmentManager.commit()
    }

    private fun createEditFolderBuilder(): Builder {
        val builder = Builder()
        // The sheet has one item, so it is the only item the id-100 callback can report.
        return builder.add(
                ActionSheetItem(
                        R.drawable.ic_edit_folder,
                        ActionItem.Kind.Unspecified.actionId,
                        activity.getString(R.string.edit_folder)
                )
        )
    }

    private fun showMessage(message: String) {
        val args = MessageDialogConfig.Builder()
                .withCreatedTime(true)
                .withData(message)
                .build()
        dialogPresenter.show(args)
    }

    private fun showConfirmDialog() {
        // The positive button destroys bookmarks through the handler. The cancel button is given
        // no listener.
        val dialog: Dialog = ern(activity)
                .t(R.string.delete_folder_title)
                .h(R.string.delete_folder_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.delete_folder_confirm) { dialogInterface, i ->
                    bookmarkActionHandler.destroyBookmarks()
                }
                .create()
        dialog.show()
    }

    private fun showEditFolderSheet() {
        // 100 is the dialog id that onDialogLayoutChanged checks to route the edit click.
        val config = DialogDismiss.Builder(100)
                .withTitle(createEditFolderBuilder().build()).build()

        dialogPresenter.show(config)
    }

    /**
     * Only Updated and Deleted navigation results pass the filter. Updated maps to FolderUpdated,
     * Deleted maps to FolderDeleted, and any other result is dropped.
     */
    override fun mapToIntent(): Observable<FolderIntent> =

            Observable.mergeArray(
                    timelineIntentSubject,
                    navigationDelegate.observeResults()
                          .filter {
                              it is FolderNavigationResult.Updated || it is FolderNavigationResult.Deleted
                          }
                          .map {
                              if (it is FolderNavigationResult.Updated) {
                                  FolderIntent.FolderResult.FolderUpdated
                              } else {
                                  FolderIntent.FolderResult.FolderDeleted
                              }
                          }
            )

    override fun onDialogLayoutChanged(dialog: Dialog, i: Int, layoutChange: Int) {
        // Dialog 100 with layoutChange 0 logs the edit click and opens editing for the current
        // folder. Dialog 500 shows the folder fragment again.
        if (i == 100 && layoutChange == 0) {
            EventLogger3.log(BookmarkEventLogger.FolderEditEvents.editClick)
            val folderId = currentState.folderId
            navigationDelegate.navigate(EditFolder(folderId))
        } else if (i == 500) {
            showFolderFragment()
        }
    }

    /**
     * HideSheet shows the edit sheet, DismissSheet shows the delete confirmation, and
     * ShowAddRemoveSheet shows its tweetId as a message. Any other effect does nothing.
     */
    override fun render(effect: SheetAction) =
            if (effect == SheetAction.HideSheet) {
                showEditFolderSheet()
            } else if (effect == SheetAction.DismissSheet) {
                showConfirmDialog()
            } else if (effect is SheetAction.ShowAddRemoveSheet) {
                showMessage(effect.tweetId)
            } else {
                Unit
            }

    override fun update(state: FolderTimelineViewState) {
        currentState = state
        if (state.folderId.isNotEmpty()) {
            showFolderFragment()
        }
        rootView.visibility = if (state.isEnabled) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * Uses id "0", which matches the all-bookmarks branch in showFolderFragment.
         */
        fun createAllBookmarks(context: Activity): BookmarkFolder {
            return BookmarkFolder("0", context.getString(R.string.all_bookmarks))
        }
    }

    interface FolderPresenterFactory {

        fun create(rootView: View): FolderPresenter
    }
}
