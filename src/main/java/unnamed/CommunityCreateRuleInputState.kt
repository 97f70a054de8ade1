/*
 * Holds the text and validation state of the name and description fields in a rule form that
 * creates or edits a rule. Each edit goes through withName or withDescription, which copy the
 * state with the new text and a fresh validation result. Text that equals the starting value is
 * always Valid, even when it breaks the length limits. isSaveEnabled combines both results and
 * also depends on whether a rule is being edited.
 */
package unnamed

data class CommunityCreateRuleInputState(
    val currentName : String = "",
    private val initialName : String = currentName,
    val nameValidationResult: ValidationResult2 = ValidationResult2.Valid,
    val nameMinLength : Int= 3,
    val nameMaxLength : Int= ValidationLimits.nameMaxLength,

    val currentDescription : String = "",
    private val initialDescription : String = currentDescription,
    val descriptionValidationResult : ValidationResult2 = ValidationResult2.Valid,
    val descriptionMaxLength : Int = ValidationLimits.descriptionMaxLength,

    private val isEditingRule:Boolean
) {
    /**
     * In edit mode this is false only when neither result is Invalid and at least one is Pending.
     * Otherwise it is false only when neither result is Invalid and the name result is not Valid.
     */
    val isSaveEnabled: Boolean
        get() =
            if(isEditingRule){
                nameValidationResult is ValidationResult2.Invalid ||
                        descriptionValidationResult is ValidationResult2.Invalid ||
                                (nameValidationResult is ValidationResult2.Valid &&
                                descriptionValidationResult is ValidationResult2.Valid)}
                else{
                nameValidationResult is ValidationResult2.Invalid ||
                        descriptionValidationResult is ValidationResult2.Invalid ||
                        nameValidationResult is ValidationResult2.Valid
            }

    /**
     * The check against initialName comes first, so with nameMinLength 3 the text "ab" gives
     * MINIMUM_LENGTH unless "ab" was the starting name. Text of allowed length that differs from
     * the starting name gives Pending.
     */
    fun validateName(text: String): ValidationResult2 {
        return when {
            text == initialName -> ValidationResult2.Valid
            text.length < nameMinLength -> {
                ValidationResult2.Invalid(
                    ValidationResult2.ErrorType.MINIMUM_LENGTH
                )
            }
            text.length > nameMaxLength -> {
                ValidationResult2.Invalid(
                    ValidationResult2.ErrorType.MAXIMUM_LENGTH
                )
            }
            else -> ValidationResult2.Pending
        }
    }

    /**
     * There is no minimum length here, so an empty description that differs from the starting one
     * gives Pending rather than Invalid.
     */
    fun validateDescription(text: String): ValidationResult2 {
        return when {
            text == initialDescription -> ValidationResult2.Valid
            text.length > descriptionMaxLength -> {
                ValidationResult2.Invalid(
                    ValidationResult2.ErrorType.MAXIMUM_LENGTH
                )
            }
            else -> ValidationResult2.Pending
        }
    }
    /**
     * copy keeps initialName, the limits and isEditingRule, so changing the name back to its
     * starting text later validates as Valid again.
     */
    fun withName(text: String): CommunityCreateRuleInputState {
        return copy(currentName = text,
        nameValidationResult = validateName(text))
    }

    fun withDescription(text: String): CommunityCreateRuleInputState {
        return copy(currentDescription = text,
            descriptionValidationResult = validateDescription(text))
    }
}
