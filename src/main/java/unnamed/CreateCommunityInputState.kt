/*
 * Immutable form state holding a name and a purpose, each paired with its validation result.
 * withInput returns a copy with one field updated, and hasValidationError is true when either
 * result is Invalid.
 */
package unnamed

data class CreateCommunityInputState(
    val currentName: String = "",
    val nameValidationResult: ValidationResult2 = ValidationResult2.Valid,
    val currentPurpose: String = "",
    val purposeValidationResult: ValidationResult2 = ValidationResult2.Valid,
) {
    fun hasValidationError(): Boolean = nameValidationResult is ValidationResult2.Invalid
            || purposeValidationResult is ValidationResult2.Invalid

    /**
     * This when is an expression with no else branch, so it compiles only while NAME and PURPOSE
     * cover every NudgeDisplayField value.
     */
    fun withInput(
        inputType: NudgeDisplayField,
        text: String,
        validationResult: ValidationResult2
    ): CreateCommunityInputState =
        when (inputType) {
            NudgeDisplayField.NAME -> copy(
                currentName = text,
                nameValidationResult = validationResult
            )
            NudgeDisplayField.PURPOSE -> copy(
                currentPurpose = text,
                purposeValidationResult = validationResult
            )
        }
}
