package unnamed

import java.io.File

/**
 * Traverses this directory and all its subdirectories & uses the given [direction] traversal order.
 */
public fun File.walkBottomUp(direction: TraversalOrder): FileTreeWalker = FileTreeWalker(this, direction)

/**
 * Traverses this directory and all its subdirectories in [TraversalOrder.BOTTOM_UP] order.
 */
public fun File.walkBottomUp(): FileTreeWalker = walkBottomUp(TraversalOrder.BOTTOM_UP)
