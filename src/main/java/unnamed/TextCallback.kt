/*
 * Receives a text string through either an accept or a reject call.
 */
package unnamed

interface TextCallback {
    fun accept(text: String)
    fun reject(text: String)
}
