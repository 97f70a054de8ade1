/*
 * Validates composer text by sending each field type to its own validator and treating empty text
 * as valid.
 */
package unnamed

class ComposerInputValidator(
    private val nameInputValidator: TextValidator,
    private val purposeInputValidator: TextValidator
) {
    fun validate(inputType: NudgeDisplayField, text: String): ValidationResult2 =
        when {
            // Empty text skips both validators and passes, so a blank field is never flagged.
            text.isEmpty() -> ValidationResult2.Valid
            else -> validateField(inputType, text)
        }

    private fun validateField(inputType: NudgeDisplayField, text: String): ValidationResult2 =
        when (inputType) {
            NudgeDisplayField.NAME -> nameInputValidator.validate(text)
            NudgeDisplayField.PURPOSE -> purposeInputValidator.validate(text)
        }
}
