/*
 * Drives the create-bookmark-folder view. A click turns the rendered folder name into a
 * CreateFolder action, and effects either navigate, notify or log. The action form and the
 * handling of success both depend on the host activity and on whether the folders bottom sheet
 * existed when the delegate was built.
 */
package unnamed

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.twitter.app.bookmarks.folders.BookmarkFolderActivity
import com.twitter.app.bookmarks.folders.peek.BookmarkPeekActivity
import io.reactivex.Observable

internal class BookmarkFolderCreateDelegate(
    private val rootView: View,
    private val activity: FragmentActivity,
    private val bookmarksNotificationPresenter: BookmarksNotificationPresenter,
    private val navigationDelegate: NavigationDelegate
) : ViewDelegate<CreateFolderViewState, CreateFolderAction, CreateFolderEffect> {

    /**
     * Set only by render. The click mapping reads it, so a click before the first render throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentState: CreateFolderViewState
    private val folderNameInput = rootView.findViewById<EditText>(R.id.create_folder_text)
    private val createButton = rootView.findViewById<Button>(R.id.create_button)
    private val isFolderActivity = activity is BookmarkFolderActivity
    /**
     * Checked once at construction. A bottom sheet added later is not seen.
     */
    private val hasBottomSheet = activity.getSupportFragmentManager().findFragmentByTag("bookmark_folders_timeline_bottom_sheet") != null

    override fun intents(): Observable<CreateFolderAction> {
        return Observable.mergeArray(
            createButton.clicks().map {
                EventLogger.logNamespace(BookmarkEventLogger.FolderCreateEvents.done)
                // Disabled to block repeated submits. An Error effect or the next render turns it
                // back on.
                createButton.isEnabled = false
                ViewUtils.setKeyboardVisible(rootView, false)
                if (isFolderActivity && !hasBottomSheet) {
                    CreateFolderAction.CreateFolder(currentState.folderName)
                } else if (hasBottomSheet) {
                    CreateFolderAction.CreateFolder(
                        currentState.folderName,
                        FragmentTitleResolver(activity.getSupportFragmentManager()
                            .findFragmentByTag("bookmark_folders_timeline_bottom_sheet")?.getArguments())
                            .resolve()
                    )
                } else {
                    // Reached only when the activity is not a folder activity and there is no
                    // bottom sheet. The cast requires a BookmarkPeekActivity so the tweet id can
                    // go into the action.
                    val tweetArgs = TweetIntentArgs.fromIntent((activity as BookmarkPeekActivity).intent)
                    CreateFolderAction.CreateFolder(currentState.folderName, tweetArgs.tweetId)
                }
            }
        )
    }

    override fun applyEffect(effect: CreateFolderEffect) {
        if (effect is CreateFolderEffect.Created) {
            // Uses the same test as intents. A plain folder activity opens the new folder's
            // timeline, while the other hosts show a notification and close.
            if (isFolderActivity && !hasBottomSheet) {
                navigationDelegate.navigateTo(DialogState.FolderState.Timeline(effect.folder.id))
            } else {
                bookmarksNotificationPresenter.present(
                    BookmarkNotification.AddedToFolder(
                        effect.folder.title,
                        effect.folder.id,
                        activity is BookmarkPeekActivity
                    )
                )
                navigationDelegate.close()
            }
        } else if (effect is CreateFolderEffect.Error) {
            createButton.isEnabled = true
            EventLogger.logNamespace(BookmarkEventLogger.FolderCreateEvents.error)
            ErrorReporter.reportError(effect.error)
            bookmarksNotificationPresenter.present(
                BookmarkNotification.Error(activity.getString(R.string.create_folder_error))
            )
        } else if (effect is CreateFolderEffect.Log) {
            EventLogger.logNamespace(effect.event)
        }
    }

    override fun render(state: CreateFolderViewState) {
        currentState = state

        // A blank name such as "  " keeps the button disabled.
        createButton.isEnabled = currentState.folderName.isNotBlank()
        // A disabled state clears the typed name and hides the keyboard, and the view also becomes
        // GONE below.
        if (!currentState.isEnabled) {
            ViewUtils.setKeyboardVisible(rootView, false)
            folderNameInput.setText("")
        }

        rootView.visibility = if (state.isEnabled) View.VISIBLE else View.GONE
    }

    interface Factory {
        fun create(rootView: View): BookmarkFolderCreateDelegate
    }
}
