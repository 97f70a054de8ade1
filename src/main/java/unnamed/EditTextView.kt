/*
 * Links an EditText to state rendering, text events and actions. render hands state to a watcher
 * that copies the state's text into the field only while the field is empty, so typed text is
 * never overwritten. events emits each user edit after the initial value, with repeats dropped.
 * perform replaces the text only when it differs.
 */
package unnamed

import android.widget.EditText
import io.reactivex.Observable

/**
 * Simple [ViewDelegate] for [EditText] views.
 */
class EditTextView(private val editText: EditText) :
    ViewDelegate<EditTextState, TextInputEvent, ComposerAction> {

    private val watcher = watch<EditTextState> {
        distinct(EditTextState::text) {
            if (editText.text.isNullOrEmpty() && !text.isNullOrEmpty()) {
                editText.setText(text)
            }
        }
    }

    override fun render(state: EditTextState) = watcher.update(state)

    override fun events(): Observable<TextInputEvent> =
        editText.textChanges().skipInitialValue().map { it.toString() }.distinctUntilChanged().map { TextInputEvent.TextChanged(it) }

    override fun perform(effect: ComposerAction) {
        when (effect) {
            is ComposerAction.UpdateText -> setTextIfChanged(effect.newText)
        }
    }

    private fun setTextIfChanged(s: String?) {
        if (s != null && s != editText.text.toString()) {
            editText.setText(s)
        }
    }
}
