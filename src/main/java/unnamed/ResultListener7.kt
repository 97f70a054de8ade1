/*
 * Callback that receives a single result tweet, which may be null.
 */
package unnamed

interface ResultListener7 {
    fun onResult(result: Tweet2?)
}
