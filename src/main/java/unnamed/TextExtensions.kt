/*
 * Counts a null receiver, or one whose text is empty, as empty.
 */
package unnamed

fun BoundedRange?.isTextNullOrEmpty() = this == null || text.isEmpty()
