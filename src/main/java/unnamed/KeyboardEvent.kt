/*
 * A closed set of keyboard input events made of four stateless singletons and one class that
 * carries the typed character.
 */
package unnamed

sealed class KeyboardEvent : EmptyMarker7 {

    object Dismiss : KeyboardEvent()

    object Clear : KeyboardEvent()

    object Delete : KeyboardEvent()

    object Enter : KeyboardEvent()

    /**
     * Two instances with the same character are equal and hash to the character's code; for
     * example, 'a' hashes to 97.
     */
    class CharacterEntered(val character: Char) : KeyboardEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CharacterEntered) return false

            if (character != other.character) return false

            return true
        }

        override fun hashCode(): Int {
            return character.code
        }

        override fun toString(): String {
            return "OnCharacterEntered(character=$character)"
        }
    }
}
