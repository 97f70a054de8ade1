package unnamed

/** This value as a T; a value of another type fails the cast, and null stays null. */
fun <T> Any?.safeCast(type: Class<T>): T = type.cast(this)
