/*
 * A single-method supplier that returns a SurfaceController from each get call.
 */
package unnamed

interface ValueProvider2 {
    fun get(): SurfaceController
}
