/*
 * Callback contract receiving one string message per onMessage call.
 */
package unnamed

interface MessageCallback {
    fun onMessage(message: String)
}
