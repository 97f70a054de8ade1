/*
 * An extension that passes the intent straight to handleIntent.
 */
package unnamed

fun <I : ActionType> IntentHandler2<I>.dispatchIntent(intent: I) {
    handleIntent(intent)
}
