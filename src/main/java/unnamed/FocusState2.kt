/*
 * Three focus states: focused, and unfocused split by whether the content is empty.
 */
package unnamed

internal enum class FocusState2 {
    Focused,

    UnfocusedEmpty,

    UnfocusedNotEmpty,
}
