/*
 * Appends each argument in order and returns the same builder, so calls can chain.
 */
package unnamed

fun StringBuilder.appendAll(vararg value: Any?): StringBuilder {
    value.forEach { this.append(it) }
    return this
}

fun StringBuilder.appendAllStrings(vararg value: String): StringBuilder {
    value.forEach { this.append(it) }
    return this
}
