/*
 * Single-method callback interface that receives ReactionEntry values.
 */
package unnamed

public abstract interface EventSink {
    public abstract fun accept(entry: ReactionEntry)
}
