/*
 * Value holder with one unlocked flag; equality follows that flag.
 */
package unnamed

data class OpenbackUnlockSignal(
    val unlocked: Boolean,
)
