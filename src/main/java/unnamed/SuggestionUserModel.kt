/*
 * Pairs a suggested user with an isAdded flag.
 */
package unnamed

data class SuggestionUserModel(val user: TwitterUser, val isAdded: Boolean)
