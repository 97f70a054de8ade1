/*
 * Records a suppressed exception through PlatformSupport, skipping self-suppression.
 */
package unnamed

fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        PlatformSupport.implementations.addSuppressed(this, exception)
    }
}
