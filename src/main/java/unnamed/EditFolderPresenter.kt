/*
 * Presents the bookmark folder edit screen: render stores the latest state, toggles the done menu
 * item and hides the view when editing is off. User actions reach observeEvents through two paths:
 * a delete click opens a confirm dialog whose positive button pushes a Delete event on the
 * subject, and confirm navigation actions are mapped into Save events. onEffect reacts to save,
 * delete and error results by logging, navigating or notifying. render must run before any dialog
 * or navigation callback, since both read the lateinit current state.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EditFolderPresenter(
    private val rootView: View,
    private val activity: FragmentActivity,
    private val bookmarksNotificationPresenter: BookmarksNotificationPresenter,
    private val navigationDelegate: NavigationDelegate
) : ViewDelegate<FolderEditViewState, EditFolderEvent, FolderSaveState>,
    DialogLayoutListener {

    private val editFolderText: EditText = rootView.findViewById(BookmarkFolderIds.edit_folder_text)
    private val deleteButton: View = rootView.findViewById(BookmarkFolderIds.delete_folder)
    private val eventSubject: PublishSubject<EditFolderEvent> = PublishSubject.create()
    /**
     * Set only by render; reading it in toFolderEvent or the dialog callback before the first
     * render throws UninitializedPropertyAccessException.
     */
    private lateinit var currentState: FolderEditViewState

    init {
        deleteButton.setOnClickListener(this::onDeleteClick)
    }

    private fun onDeleteClick(view: View) {
        showConfirmDialog()
    }

    private fun showConfirmDialog() {
        // Registers this presenter as the dialog listener so onDialogLayoutChanged receives the
        // button choice, then shows it through the activity's support fragment manager.
        DialogBuilder.ListDialogBuilder(0)
                .setTitle(BookmarkFolderStrings.delete_folder_title)
                .setMessage(BookmarkFolderStrings.delete_folder_message)
                .setPositiveButton(CommonStrings.delete)
                .setNegativeButton(android.R.string.cancel)
                .createDialog<BaseDialogFragment>()
                .also { dialog -> dialog.setListener(this) }
                .also { dialog -> dialog.show(activity.getSupportFragmentManager()) }
    }

    private fun setMenuItemEnabled(enabled: Boolean) {
        // The options menu may not have been created yet
        if (activity is ActivityBase) {
            // Reaches the menu through the BadgeGraph component; a missing presenter, menu or item
            // leaves everything unchanged.
            val graph: BadgeGraph = (activity as ActivityBase).getComponent(BadgeGraph::class.java) as BadgeGraph
            graph.getMenuPresenter()?.let { menuPresenter ->
                menuPresenter.getMenu()?.let { menu ->
                    menu.findItem(BookmarkFolderIds.menu_done)?.apply {
                        isEnabled = enabled
                    }
                }
            }
        }
    }

    private fun isFolderChange(action: BookmarkNavigation.DialogAction): Boolean =
            action is BookmarkNavigation.DialogAction.ConfirmAction

    /**
     * Ignores the action itself and builds the Save from the last rendered state's updated name
     * and folder id.
     */
    private fun toFolderEvent(action: BookmarkNavigation.DialogAction): EditFolderEvent =
            EditFolderEvent.Save(
                    folderName = currentState.updatedName,
                    folderId = currentState.folderId
            )

    /**
     * Only ConfirmAction navigation actions pass the filter, and each becomes a Save; cancel and
     * dismiss actions save nothing.
     */
    override fun observeEvents(): Observable<EditFolderEvent> =
            Observable.mergeArray(
                    eventSubject,
                    navigationDelegate
                            .observeActions()
                            .filter(this::isFolderChange)
                            .map(this::toFolderEvent))

    /**
     * Any non-positive button, such as the negative one, only logs a cancel and emits no event.
     */
    override fun onDialogLayoutChanged(dialog: Dialog, requestCode: Int, which: Int) {
        // Positive button confirms deleting the folder
        if (which == DialogInterface.BUTTON_POSITIVE) {
            eventSubject.onNext(EditFolderEvent.Delete(currentState.folderId))
        } else {
            EventLogger3.logNamespace(BookmarkEventLogger.FolderEditEvents.deleteCancel)
        }
    }

    override fun onEffect(effect: FolderSaveState) {
        if (effect is FolderSaveState.FolderSaved) {
            EventLogger3.logNamespace(BookmarkEventLogger.FolderEditEvents.save)
            navigationDelegate.onFolderSaved()
        } else if (effect == FolderSaveState.Initial) {
            EventLogger3.logNamespace(BookmarkEventLogger.FolderEditEvents.delete)
            navigationDelegate.onFolderDeleted()
            navigationDelegate.navigateTo(BookmarkNavigation.FolderState.NewFolder())
        } else if (effect is FolderSaveState.ShowError) {
            // Reports the throwable, then shows a notification whose text is the effect's message
            // resource resolved through the activity.
            ErrorReporter.report(effect.throwable)
            EventLogger3.logNamespace(BookmarkEventLogger.FolderEditEvents.error)
            bookmarksNotificationPresenter.showNotification(FolderAction.Error(activity.getString(effect.message)))
        }
    }

    override fun render(state: FolderEditViewState) {
        currentState = state

        // disable editFolderText completion button when name is blank or same
        val isSameAsOriginal = state.updatedName == state.originalName
        // For example, original "Work" with updated "Work" disables the item, updated "Work2"
        // enables it, and updated "  " disables it as blank.
        setMenuItemEnabled(!isSameAsOriginal && !state.updatedName.isBlank())

        // restore editFolderText create view when done editing,
        if (!currentState.isEnabled) {
            EventLogger3.logNamespace(BookmarkEventLogger.FolderEditEvents.cancel)
            UiUtils.showKeyboard(rootView, false)
            editFolderText.setText("")
        }

        rootView.visibility =
                if (state.isEnabled)
                    View.VISIBLE
                else
                    View.GONE
    }

    interface Factory {
        fun create3(rootView: View): EditFolderPresenter
    }
}
