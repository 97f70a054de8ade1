/*
 * Declares three validation modes with ordinals in the order INVALID, BASIC, REACTIVE.
 */
package unnamed

enum class ValidationMode {
    INVALID, BASIC, REACTIVE
}
