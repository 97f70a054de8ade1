/*
 * Drives the list create/edit screen. Click handlers and the privacy switch feed ListAction values
 * out through actions(). render() mirrors each CreateEditViewState onto the views, and onEffect()
 * turns ListEditEvent values into navigation, prompts, keyboard changes and button state.
 * currentState is set only by render(), so render must run before any handler that reads it:
 * manage members, discard, cancel, and the edit-mode checks. Positive answers from both prompt
 * dialogs come back through onDialogLayoutChanged, which tells them apart by dialog id.
 */
package unnamed

import android.app.Dialog
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import com.twitter.channels.crud.ui.ListsCrudActivity
import com.twitter.ui.components.button.compose.HorizonComposeButton
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ListCrudViewDelegate(
    private val rootView: View,
    private val createEditSubject: PublishSubject<ListAction>,
    private val navigator: Navigator<*>,
    private val intentIds: ListsCrudIntentIds,
    private val activity: FragmentActivity,
    private val toaster: LayoutCalculator,
    private val globalActivityStarter: ComposeLauncher,
    releaseCompletable: ReleaseCompletable
) : ViewDelegate<CreateEditViewState, ListAction, ListEditEvent>, DialogLayoutListener {

    /**
     * Disposed once releaseCompletable completes, as wired in init.
     */
    private val disposable = CompositeDisposable()
    private val nameEditText: TextView = rootView.findViewById(R.id.name)
    private val descriptionEditText: TextView = rootView.findViewById(R.id.description)

    private val privacySwitch: SwitchCompat = rootView.findViewById(R.id.privacy_switch)
    private val createButton: HorizonComposeButton = rootView.findViewById(R.id.create_button)
    /**
     * Null unless the host is a ListsCrudActivity, in which case setSaveMenuEnabled does nothing.
     */
    private var menu: ToolbarHost? = if (activity is ListsCrudActivity) activity.toolbarHost() else null

    /**
     * Being lateinit, reading it before the first render() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentState: CreateEditViewState

    init {
        releaseCompletable.onCompleteRun(disposable::dispose)

        createButton.setOnClickListener(this::onCreateClick)
        rootView.findViewById<View>(R.id.privacy_checbox_view).setOnClickListener(this::onPrivacyClick)
        rootView.findViewById<View>(R.id.manage_members_view).setOnClickListener(this::onManageMembersClick)
        rootView.findViewById<TypefacesTextView>(R.id.delete_list_view).setOnClickListener(this::onDeleteClick)
        // LengthFilter caps input at 25 characters; pasting 30 keeps only the first 25.
        nameEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_NAME_LENGTH))
    }

    private fun onCreateClick(view: View) = submit()

    private fun onPrivacyClick(view: View) {
        privacySwitch.isChecked = !privacySwitch.isChecked
    }

    private fun onManageMembersClick(view: View) {
        ScribeLogger.log(ListsScribeComponent.manageMembers)
        // Uses the intent ids plus the original name and description from currentState, not the
        // text currently typed in the fields.
        ListEditArgs.Builder()
            .setListId(intentIds.listId)
            .setCreatorId(intentIds.listCreatorId)
            .setOwnerId(intentIds.listOwnerId)
            .setName(currentState.originalName)
            .setDescription(currentState.originalDescription)
            .setMode(ListEditArgs.Mode.MANAGE)
            .build()
            .also(navigator::navigateTo)
    }

    private fun onDeleteClick(view: View) {
        // A positive answer returns through onDialogLayoutChanged with DELETE_LIST_DIALOG, which
        // emits ListAction.NoOp.
        PromptDialog.ListDialogBuilder(DELETE_LIST_DIALOG)
            .setTitle(ListsStrings.deleteListTitle)
            .setMessage(ListsStrings.deleteListMessage)
            .setPositiveButton(CommonStrings.delete)
            .setNegativeButton(CommonStrings.cancel)
            .createDialog<BaseDialogFragment>()
            .apply {
                setListener(this@ListCrudViewDelegate)
                showDialog(this@ListCrudViewDelegate.activity.supportFragmentManager)
            }
    }

    private fun submit() {
        getTrimmedName()?.let {
            // Set the text since it was trimmed.
            nameEditText.setText(it)
            // Stays disabled until a Dismissed effect enables it again, so repeated taps send no
            // second CreateList.
            createButton.isEnabled = false
            createEditSubject.onNext(
                ListAction.CreateList(it, descriptionEditText.text.toString(), isPrivate)
            )
            ScribeLogger.log(ListsScribeAction.save) // Save
        }
    }

    private fun getTrimmedName(): String? {
        // The predicate strips leading and trailing spaces and control characters, so "  Books "
        // becomes "Books" and a name of only whitespace becomes empty.
        val name = nameEditText.text.toString().trim { it <= ' ' }
        // On an empty name the error goes through toaster, and null tells callers to send nothing.
        if (name.isEmpty()) {
            toaster.measureSpace(ListsStrings.emptyNameError, 0)
            return null
        }
        return name
    }

    private val isEditMode: Boolean
        get() = currentState.screenType == Mode.EDIT

    private val isPrivate: Boolean
        get() = privacySwitch.isChecked

    private fun finishWithList(list: TwitterList?) {
        ListDetailsArgs.fromList(list).also {
            navigator.navigateTo(it)
        }
        activity.finish()
    }

    /**
     * Used after creation: reopens the list carried by the effect in SHOPPING_CART mode, then
     * finishes this activity.
     */
    private fun finishWithCart(list: TwitterList) {
        ListEditArgs.Builder()
            .setListId(list.id)
            .setCreatorId(list.creatorId)
            .setOwnerId(list.ownerId)
            .setName(list.name)
            .setDescription(list.description)
            .setMode(ListEditArgs.Mode.SHOPPING_CART)
            .build()
            .also(navigator::navigateTo)
        activity.finish()
    }

    private fun showDiscardDialog() {
        // Hides the keyboard before the prompt; a positive answer finishes the activity through
        // onDialogLayoutChanged.
        ViewUtils.setActivityKeyboardVisible(activity, nameEditText, false)
        PromptDialog.ListDialogBuilder(DISCARD_LABEL)
            .setMessage(ListsStrings.discardChangesMessage)
            .setPositiveButton(PositiveLabelRes.discard)
            .setNegativeButton(CommonStrings.cancel)
            .also {
                if (isEditMode) {
                    it.setTitle(ListsStrings.discardEditTitle)
                } else {
                    it.setTitle(ListsStrings.discardCreateTitle)
                }
            }
            .createDialog<BaseDialogFragment>()
            .apply {
                setListener(this@ListCrudViewDelegate)
                showDialog(this@ListCrudViewDelegate.activity.supportFragmentManager)
            }
    }

    private fun setSaveMenuEnabled(enabled: Boolean) {
        // Does nothing when there is no menu or no save item.
        menu?.findItem(AndroidIds.saveMenuItem)?.isEnabled = enabled
    }

    private fun toPrivacyUpdate(privacy: Boolean) = ListAction.PrivacyUpdated(privacy)

    /**
     * skipInitialValue drops the state emitted on subscription and distinctUntilChanged drops
     * repeats of the same value, so each PrivacyUpdated reflects a change of checked state.
     */
    override fun actions(): Observable<ListAction> =
        Observable.mergeArray(
            createEditSubject,
            CompoundButtonChanges.checkedChanges(privacySwitch)
                .skipInitialValue()
                .distinctUntilChanged()
                .map(this::toPrivacyUpdate)
        )

    override fun onDialogLayoutChanged(dialog: Dialog, dialogId: Int, which: Int) {
        // Only which == -1 is handled; any other value is ignored.
        if (which == -1) {
            when (dialogId) {
                DISCARD_LABEL -> activity.finish()
                DELETE_LIST_DIALOG -> {
                    createEditSubject.onNext(ListAction.NoOp)
                    ScribeLogger.log(ListsScribeComponent.deleteList)
                }
            }
        }
    }

    /**
     * Render an effect.
     *
     * @param effect The effect to render.
     */
    override fun onEffect(effect: ListEditEvent) {
        // Branches are tried in order and the first match wins; unlisted events do nothing.
        // Singleton events are compared with ==, data-carrying ones with is.
        when {
            effect is ListEditEvent.ListCreated ->
                finishWithCart(effect.updatedList)

            effect is ListEditEvent.ListUpdated ->
                finishWithList(effect.updatedList)

            effect == ListEditEvent.Opened ->
                ActivityArgsProvider.getActivityArgs().also {
                    globalActivityStarter.launchWithOptions(it, NavigationOptions(NavigationOptions.PopToTarget.EXISTING_INSTANCE))
                }

            // Reports the log message as an IllegalStateException, then shows the error string.
            effect is ListEditEvent.BannerError -> {
                ErrorReporter.report(IllegalStateException(effect.logMessage))
                toaster.measureSpace(effect.errorString, 0)
            }

            // In edit mode the screen just closes; in create mode it moves on to SHOPPING_CART, as
            // ListCreated does.
            effect is ListEditEvent.BannerUploaded -> {
                if (isEditMode) activity.finish()
                else finishWithCart(effect.updatedList)
            }

            effect is ListEditEvent.BannerRemoved -> activity.finish()

            effect is ListEditEvent.Dismissed -> {
                // Re-enables the create button and save item that submit() and Confirmed disabled.
                createButton.isEnabled = true
                setSaveMenuEnabled(true)
            }

            effect == ListEditEvent.PendingEvent.Confirmed -> {
                ViewUtils.setKeyboardVisible(rootView, false)
                // With an empty name nothing is sent and the save item stays enabled.
                val newName = getTrimmedName()
                newName?.also {
                    setSaveMenuEnabled(false)
                    createEditSubject.onNext(ListAction.EditList(it, descriptionEditText.text.toString(), isPrivate))
                }
            }

            effect == ListEditEvent.PendingEvent.Cancelled -> {
                // With save enabled the discard prompt shows instead of closing; otherwise the
                // screen closes at once, and the cancel scribe is logged only outside edit mode.
                if (currentState.saveButtonEnabled) showDiscardDialog()
                else if (isEditMode) activity.finish()
                else {
                    ScribeLogger.log(ListsScribeAction.cancel) // Cancel
                    activity.finish()
                }
            }

            effect == ListEditEvent.Closed -> {
                nameEditText.requestFocus()
                ViewUtils.setContextKeyboardVisible(rootView.context, nameEditText, true)
            }

            effect is ListEditEvent.EnableSaveItem -> setSaveMenuEnabled(effect.enabled)
        }
    }

    /**
     * Render a state.
     *
     * @param state The state to render.
     */
    override fun render(state: CreateEditViewState) {
        // Stored first so handlers and later effects see the latest state.
        currentState = state

        privacySwitch.isChecked = state.isPrivate
        createButton.isEnabled = currentState.saveButtonEnabled
        setSaveMenuEnabled(currentState.saveButtonEnabled)
        // Edit mode swaps the create button for the edit group; nothing here restores them, so the
        // swap is one-way for this view.
        if (state.screenType == Mode.EDIT) {
            rootView.findViewById<View>(R.id.create_button).visibility = View.GONE
            rootView.findViewById<View>(R.id.edit_list_group).visibility = View.VISIBLE
        }
    }

    interface Factory {
        fun create(rootView: View) : ListCrudViewDelegate
    }

    companion object {
        private const val MAX_NAME_LENGTH = 25
        /**
         * DISCARD_LABEL and DELETE_LIST_DIALOG are the ids matched in onDialogLayoutChanged, so
         * they must differ.
         */
        private const val DISCARD_LABEL = 6
        private const val DELETE_LIST_DIALOG = 5
    }
}
