/*
 * Pairs a user and a reaction entry with a glyph string.
 */
package unnamed

data class ReactionDetails(val user: TwitterUser, val entry: ReactionEntry, val glyph: String)
