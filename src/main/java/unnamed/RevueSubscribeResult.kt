/*
 * Pairs an account id with its subscription status, given as a ContentAction.
 */
package unnamed

data class RevueSubscribeResult(val revueAccountId: String, val subscriptionStatus: ContentAction)
