/*
 * Wraps a function that acts on an UpdatableView and returns nothing.
 */
package unnamed

public class UpdatableViewBlock(public val block: (UpdatableView) -> Unit)
