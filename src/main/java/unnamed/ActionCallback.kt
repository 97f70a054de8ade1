/*
 * Declares a single-method callback interface that receives a Tweet2.
 */
package unnamed

interface ActionCallback {
    fun onAction(tweet: Tweet2)
}
