package unnamed

/**
 * Creates a string from all the elements separated using [separator] and using the given [prefix] and [postfix] if supplied.
 *
 * With a non-negative value of [limit], only the first [limit] elements are appended, followed by the
 * [truncated] string (which defaults to "...").
 */
fun <T> List<T>.joinToString(separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = "...", transform: ((T) -> CharSequence)? = null): String {
    return fastJoinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform)
        .toString()
}

/**
 * Appends the string from all the elements separated using [separator] and using the given [prefix] and [postfix]
 * to the given [buffer], reading the list by index.
 *
 * With a non-negative value of [limit], only the first [limit] elements are appended, followed by the
 * [truncated] string.
 */
private fun <T, A : Appendable> List<T>.fastJoinTo(buffer: A, separator: CharSequence, prefix: CharSequence, postfix: CharSequence, limit: Int, truncated: CharSequence, transform: ((T) -> CharSequence)?): A {
    buffer.append(prefix)
    var count = 0
    for (index in indices) {
        val element = get(index)
        // A separator goes before every element but the first, including the one that trips the
        // limit: [a, b, c] with limit 2 gives "a, b, ...".
        if (++count > 1) buffer.append(separator)
        // A negative limit means no limit. Limit 0 on a non-empty list gives just prefix,
        // truncated and postfix.
        if (limit < 0 || count <= limit) {
            appendElement(buffer, element, transform)
        } else break
    }
    // The marker is appended only when an element past the limit was reached, so [a, b] with limit
    // 2 gets none.
    if (limit >= 0 && count > limit) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

private fun <T> appendElement(buffer: Appendable, element: T, transform: ((T) -> CharSequence)?) {
    if (transform != null) {
        buffer.append(transform(element))
    } else if (element == null) {
        buffer.append("null")
    } else if (element is CharSequence) {
        buffer.append(element)
    } else if (element is Char) {
        buffer.append(element)
    } else {
        buffer.append(element.toString())
    }
}
