/*
 * Wraps the block in a lambda and passes it to schedule with the main-thread scheduler from
 * AppSchedulers.
 */
package unnamed

fun runOnMainThread(block: () -> Unit) =
    schedule(AppSchedulers.mainThread()) { block() }
