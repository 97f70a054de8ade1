package unnamed

/**
 * Returns a string of characters created from joining together all of the given collection
 * including the `prefix` and `postfix` string.
 *
 * @param[separator] The text placed between the joined elements.
 * @param[prefix] The text to prepend to the `String`.
 * @param[postfix] The text to append to the `String`.
 * @param[limit] If the original collection is longer than this integer value, only items up
 * until that limit will be placed into the resultant `String`.
 * @param[truncated] The replacement text to use if the original collection is longer than the
 * supplied `limit`. This text is appended before the `postfix`.
 * @param[transform] Optional lambda function that can be passed in to allow for the mutation
 * of the items that are being joined together into the `String`.
 */
public fun <T> List<T>.joinToString(
  separator: CharSequence = ", ",
  prefix: CharSequence = "",
  postfix: CharSequence = "",
  limit: Int = -1,
  truncated: CharSequence = "...",
  transform: ((T) -> CharSequence)? = null
): String {
  return joinToBuffer(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

private fun <T> appendElement(appendable: Appendable, element: T, transform: ((T) -> CharSequence)?)  {
  when {
    // A transform takes priority. Char and CharSequence elements are appended directly, and
    // anything else uses toString.
    transform != null -> appendable.append(transform(element))
    element is CharSequence -> appendable.append(element)
    element is Char -> appendable.append(element)
    else -> appendable.append(element.toString())
  }
}

private fun <T, A : Appendable> List<T>.joinToBuffer(
  buffer: A,
  separator: CharSequence,
  prefix: CharSequence,
  postfix: CharSequence,
  limit: Int,
  truncated: CharSequence,
  transform: ((T) -> CharSequence)?
): A {
  buffer.append(prefix)
  var count = 0
  for (index in indices) {
    val element = this[index]
    // The separator is appended before the limit check, so one separator precedes the truncated
    // text. With [a, b, c] and limit 2 the result is "a, b, ...".
    if (++count > 1) buffer.append(separator)
    if (limit < 0 || count <= limit)
      appendElement(buffer, element, transform)
    else
      break
  }
  // The marker is added only when count went past limit, meaning the loop broke early. A negative
  // limit never truncates, and a list exactly limit long gets no marker.
  if (limit in 0..(count - 1)) buffer.append(truncated)
  buffer.append(postfix)
  return buffer
}
