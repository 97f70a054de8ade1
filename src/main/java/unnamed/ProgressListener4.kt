/*
 * Single-method callback that receives a Float progress value and can be written as a lambda.
 */
package unnamed

fun interface ProgressListener4 {

    fun onProgress(progress: Float)
}
