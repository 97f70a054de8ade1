/*
 * Grid item that carries only an itemId, which defaults to 0.
 */
package unnamed

data class TipJarCustomGridItem(override val itemId: Long = 0) : GridItem()
