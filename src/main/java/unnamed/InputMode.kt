/*
 * Declares three input modes, with Default as the first ordinal.
 */
package unnamed

enum class InputMode {
    Default, UserInput, PreventUserInput;
}
