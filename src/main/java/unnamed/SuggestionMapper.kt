/*
 * Converts a transferable item into a token that carries just its name.
 */
package unnamed

fun TransferableItem.toSuggestionModel(): Token = toToken()

private fun TransferableItem.toToken() = Token(name = name)
