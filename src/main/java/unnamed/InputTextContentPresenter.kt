/*
 * Binds an input-text settings page. Each rendered InputTextState is passed to stateStore, whose
 * blocks are each tied to one state property and write it to the toolbar, the text field, the
 * warning label or the done button. Done-menu clicks and view detaches become ViewFocusState
 * intents. A FinishActivity effect hands the field's current text to the result sink. The text
 * field takes focus and opens the keyboard as soon as the presenter is built.
 */
package unnamed

import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.twitter.business.api.BusinessInputTextContentViewResult
import com.twitter.ui.widget.TwitterEditText
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Presenter responsible for handling inputs on business settings Input Text Subtask content page.
 */
class InputTextContentPresenter(
    rootView: View,
    private val activityFinisher: ResultSink,
    private val menuEventObservable: EventSource<MenuEvent>,
    private val navigationConfigurator: NavigationConfigurator,
    textWatcher: TextWatcher,
    private val viewLifecycle: ViewLifecycle
) : ViewDelegate<InputTextState, ViewFocusState, BusinessInputEvent> {

    /*
     Instance Fields
  = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =  */
    private val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
    private val textInput = rootView.findViewById<TwitterEditText>(R.id.subtask_edit_text) .apply {
        requestFocus()
        ViewUtils.showKeyboard(this.context, this, true)
    }
    private val textHelper = EditTextController(textInput)
    private val warningText = rootView.findViewById<TextView>(R.id.field_warning_text)

    private val stateStore = watch<InputTextState> {
        // setting subtask content title
        distinct(InputTextState::screenTitle) { toolbar.title = screenTitle }
        // setting input text field hint
        distinct(InputTextState::textInputHint) { textInput.hint = textInputHint }
        // setting input text field label
        distinct(InputTextState::textInputLabel) { textInput.labelText = textInputLabel }
        // setting input text field type
        distinct(InputTextState::textInputType) { textInput.inputType = textInputType }
        // setting input text field max characters number
        distinct(InputTextState::inputCharacterMaxCount) {
            // A max of zero or less clears all filters, including an earlier length limit; a max
            // of 280 installs one LengthFilter(280).
            textInput.filters = if (inputCharacterMaxCount <= 0) emptyArray() else arrayOf(
                InputFilter.LengthFilter(inputCharacterMaxCount))
        }
        // set the field text
        distinct(InputTextState::text) {
            // Skipping identical text avoids a setText that would fire the text watcher again and
            // reset the caret while the user types.
            if (textInput.text.toString() != text) {
                textInput.setText(text)
            }
            // Puts the caret after the last character, even when the text was left unchanged.
            textInput.setSelection(textInput.text.toString().length)
        }
        // setting input text field validation
        distinct(InputTextState::validationState) {
            applyValidation(
                ValidationResult(
                    validationState,
                    validationLabel
                ), textHelper
            )
        }
        // setting the done button enable
        distinct(InputTextState::enableDoneMenuItem) {
            navigationConfigurator.setDoneEnabled(enableDoneMenuItem)
        }
        // setting the field warning text
        distinct(InputTextState::warningString) {
            // A null warning hides the label; any other value shows it with that text.
            warningString?.run {
                warningText.visibility = View.VISIBLE
                warningText.setText(warningString)
            } ?: run {
                warningText.visibility = View.GONE
            }
        }
    }

    /**
     * The external watcher also sees changes made by the text block above when the state's text
     * differs from the field.
     */
    init {
        textInput.addTextChangedListener(textWatcher)
    }

    override fun intents(): Observable<ViewFocusState> {
        // Only clicks on the done item pass; the 100 ms debounce turns a burst of taps into one
        // FocusedState, emitted after 100 ms without another click.
        val doneClickStream = menuEventObservable.onEvent().ofType(MenuEvent.MenuItemClick::class.java)
            .filter { ev -> isDoneItem(ev) }
            .debounce(100L,
                TimeUnit.MILLISECONDS)
            .map { ev -> toDoneIntent(ev) }

        // Every view detach yields a ViewUnfocused carrying the text in the field at that moment.
        val textChangeStream = viewLifecycle.viewDetaches().map { event -> toTextChangeIntent(event) }

        return Observable.merge(listOf(doneClickStream, textChangeStream))
    }

    private fun isDoneItem(event: MenuEvent.MenuItemClick): Boolean = event.menuItem.itemId == R.id.done

    private fun toDoneIntent(event: MenuEvent.MenuItemClick): ViewFocusState.FocusedState = ViewFocusState.FocusedState

    private fun toTextChangeIntent(event: ConstantFunction): ViewFocusState.ViewUnfocused =
        ViewFocusState.ViewUnfocused(textInput.text.toString())

    override fun handleEffect(effect: BusinessInputEvent) {
        when(effect) {
            is BusinessInputEvent.FinishActivity -> {
                // Builds the result from the live field text, not from the last rendered state.
                activityFinisher.setListener(
                    BusinessInputTextContentViewResult(textInput.text.toString(), effect.type)
                )
            }
        }
    }

    override fun render(state: InputTextState) {
        stateStore.update(state)
    }
}
