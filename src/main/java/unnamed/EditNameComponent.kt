/*
 * Turns text edits and save and cancel clicks into SpaceEvent values. Rendered state updates the
 * text field and the save button. An EmptyState effect dismisses the screen through the
 * dispatcher, and every other effect is ignored.
 */
package unnamed

import android.view.View
import com.twitter.ui.components.button.legacy.TwitterButton
import com.twitter.ui.components.text.legacy.TypefacesTextView
import com.twitter.ui.widget.TwitterEditText

/**
 * Component for editing the name of a Space.
 */
class EditNameComponent(
    rootView: View,
    private val roomUtilsFragmentViewEventDispatcher: SpaceOpenViewHandler
) : ViewDelegate<EditNameState, SpaceEvent, SealedState2> {

    interface Factory {
        fun create(rootView: View): EditNameComponent
    }

    private val nameEditText: TwitterEditText = rootView.findViewById(EditNameIds.edit_name_edit_text)
    private val cancelButton: TwitterButton = rootView.findViewById(EditNameIds.edit_name_cancel_button)
    private val saveButton: TypefacesTextView = rootView.findViewById(EditNameIds.edit_name_save_button)

    /**
     * Each access builds a new merged stream. Save maps to SpaceEvent.Unknown and cancel maps to
     * SpaceEvent.Unspecified, so handlers tell the two buttons apart by those variants.
     */
    override val events: io.reactivex.Observable<SpaceEvent>
        get() = io.reactivex.Observable.mergeArray(
            nameEditText.textChanges().map { SpaceEvent.SpaceNameChanged(it.toString()) },
            saveButton.clicks().map { SpaceEvent.Unknown },
            cancelButton.clicks().map { SpaceEvent.Unspecified }
        )

    override fun handleEffect(effect: SealedState2) {
        if (effect is SealedState2.EmptyState) {
            roomUtilsFragmentViewEventDispatcher.dispatchView(ReplayScribeEvents.Dismiss())
        }
    }

    private val stateWatcher = watch<EditNameState> {
        // Each block runs only when its property changes between states, so the field is
        // overwritten only when initialTitle changes, not on every render.
        distinct(EditNameState::initialTitle) {
            nameEditText.setText(initialTitle)
        }

        distinct(EditNameState::saveButtonEnabled) {
            saveButton.isClickable = saveButtonEnabled
            // A disabled save button stays visible at half opacity.
            saveButton.alpha = if (saveButtonEnabled) 1.0f else 0.5f
        }
    }

    override fun render(state: EditNameState) {
        stateWatcher.update(state)
    }
}
