/*
 * Supplies the fixed notice that logging stops once the view model is disposed.
 */
package unnamed

object StopLoggingMessage :
    () -> String {
    override operator fun invoke(): String = "Will stop logging now, as the ViewModel has been disposed of."
}
