package unnamed

/**
 * Returns `true` if this character equals [other]. When [ignoreCase] is set, the characters also
 * match if their uppercase forms, or the lowercase forms of those, are the same.
 */
inline fun Char.equalsChar(other: Char, ignoreCase: Boolean): Boolean =
    if (ignoreCase && this != other) {
        // Both the uppercase forms and their lowercase forms are compared, since some characters
        // match in only one of the two.
        val thisUpper = Character.toUpperCase(this)
        val otherUpper = Character.toUpperCase(other)
        (thisUpper == otherUpper ||
            Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper))
    } else this == other

inline fun Char.charToString(): String =
        CharCapitalizer.toTitleCaseChar(this)
