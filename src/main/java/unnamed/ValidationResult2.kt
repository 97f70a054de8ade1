package unnamed

sealed class ValidationResult2 {
    object Valid : ValidationResult2()

    /**
     * Not yet valid or invalid, so no ErrorType is attached.
     */
    object Pending : ValidationResult2()

    data class Invalid(val errorType: ErrorType) : ValidationResult2()

    /**
     * [ErrorType]s indicate the reason for an invalid state.
     */
    enum class ErrorType {
        ILLEGAL_CHARACTER,
        MAXIMUM_LENGTH,
        MINIMUM_LENGTH,
    }
}
