/*
 * Declares three input modes: Default, UserInput and PreventUserInput.
 */
package unnamed

enum class InputMode2 {
    Default,
    UserInput,
    PreventUserInput,
}
