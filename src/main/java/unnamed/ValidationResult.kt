/*
 * Validation outcome: valid, or invalid with an isAddress flag.
 */
package unnamed

sealed class ValidationResult {
    object Valid : ValidationResult()

    data class InvalidInput(
        val isAddress: Boolean
    ) : ValidationResult()
}
