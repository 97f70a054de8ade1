/*
 * Wraps an IME action code in a value class. Because the constructor is private, only the eight
 * companion constants can be created.
 */
package unnamed

/**
 * Represents an IME Action.
 */
@JvmInline
value class ImeAction private constructor(val value: Int) {

    companion object {
        val none: ImeAction = ImeAction(0)

        val default: ImeAction = ImeAction(1)

        val go: ImeAction = ImeAction(2)

        val search: ImeAction = ImeAction(3)

        val send: ImeAction = ImeAction(4)

        val previous: ImeAction = ImeAction(5)

        val next: ImeAction = ImeAction(6)

        val done: ImeAction = ImeAction(7)
    }

    override fun toString(): String {
        // Matches on the wrapped code. The else branch covers any code that is not one of the
        // eight constants.
        return when (this) {
            none -> "None"
            default -> "Default"
            go -> "Go"
            search -> "Search"
            send -> "Send"
            previous -> "Previous"
            next -> "Next"
            done -> "Done"
            else -> "Invalid"
        }
    }
}
