package unnamed

import androidx.compose.runtime.Composer

/**
 * Applies changes to a node of type [T] through the [composer].
 */
@JvmInline
value class NodeUpdater<T>(val composer: Composer) {
    /**
     * Runs [block] on the node only while it is being inserted.
     */
    fun init(block: T.() -> Unit) {
        // The block is skipped when recomposing an existing node, so it runs only while the node
        // is inserted.
        if (composer.inserting) {
            composer.apply<Unit, T>(Unit) { block() }
        }
    }

    /**
     * Remembers [value] and runs [block] with it on the node when the node is being inserted
     * or [value] differs from the remembered one.
     */
    fun <V> update(value: V, block: T.(value: V) -> Unit) {
        // Compared with equals, so an equal value skips the block even if it is a different
        // instance.
        if (composer.inserting || composer.rememberedValue() != value) {
            // Stored first so that the next recomposition compares against this value.
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
