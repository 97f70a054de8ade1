/*
 * Configures a new Watcher with the block, then returns its built StateWatcher.
 */
package unnamed

inline fun <T> build(block: StateWatcher.Watcher<T>.() -> Unit): StateWatcher<T> =
    StateWatcher.Watcher<T>()
        .apply(block)
        .build()
