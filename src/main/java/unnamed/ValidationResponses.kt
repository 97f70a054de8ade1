/*
 * Maps a validation response type to an action on a text input; unknown types hide the keyboard as
 * type 0 does.
 */
package unnamed

fun applyValidation(validationResponse: TypedKey2, editText: TextInputView) {
    when (validationResponse.type) {
        0 -> editText.hideKeyboard()
        1 -> editText.clear()
        2 -> editText.requestFocus()
        3, 4 -> editText.setText(validationResponse.label)
        else -> editText.hideKeyboard()
    }
}
