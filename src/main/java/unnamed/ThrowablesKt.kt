/*
 * Records other as suppressed on this via SuppressedExceptionSupport.
 */
package unnamed

fun Throwable.addSuppressed(other: Throwable) {
  SuppressedExceptionSupport.addSuppressed(this, other)
}
