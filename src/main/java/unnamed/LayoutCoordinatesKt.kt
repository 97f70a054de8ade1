/*
 * Extension functions that give a layout's bounds and position relative to its parent, its root or
 * the window. findRoot climbs parent links, then wrapper links, and boundsInRoot and
 * boundsInWindow both start from it.
 */
package unnamed

fun LayoutCoordinates.boundsInParent(): Rect {
    val parent = parentCoordinates
    // With no parent, the bounds are the node's own size placed at the origin.
    return if (parent == null) {
        Rect(0f, 0f, size.width.toFloat(), size.height.toFloat())
    } else {
        parent.localBoundingBoxOf(this)
    }
}

fun LayoutCoordinates.boundsInRoot(): Rect = findRoot().localBoundingBoxOf(this)

fun LayoutCoordinates.boundsInWindow(): Rect {
    val root = findRoot()
    val bounds = boundsInRoot()
    // All four corners are mapped because the root-to-window transform may rotate or skew the box.
    // For example, corners landing at x = 5, 20, 3 and 18 give left 3 and right 20, an
    // axis-aligned box.
    val topLeft = root.localToWindow(Offset(bounds.left, bounds.top))
    val topRight = root.localToWindow(Offset(bounds.right, bounds.top))
    val bottomRight = root.localToWindow(Offset(bounds.right, bounds.bottom))
    val bottomLeft = root.localToWindow(Offset(bounds.left, bounds.bottom))
    val left = MinMax.min(topLeft.x, topRight.x, bottomLeft.x, bottomRight.x)
    val top = MinMax.min(topLeft.y, topRight.y, bottomLeft.y, bottomRight.y)
    val right = MinMax.max(topLeft.x, topRight.x, bottomLeft.x, bottomRight.x)
    val bottom = MinMax.max(topLeft.y, topRight.y, bottomLeft.y, bottomRight.y)
    return Rect(left, top, right, bottom)
}

/**
 * Walks up the parent chain to the topmost coordinates and, if those are wrapped,
 * further up to the outermost wrapper.
 */
fun LayoutCoordinates.findRoot(): LayoutCoordinates {
    var root = this
    var parent = parentCoordinates
    while (parent != null) {
        root = parent
        parent = root.parentCoordinates
    }
    // A root that is not a WrappedCoordinates is returned as is.
    var wrapper = root as? WrappedCoordinates ?: return root
    var wrappedBy = wrapper.wrappedBy
    while (wrappedBy != null) {
        wrapper = wrappedBy
        wrappedBy = wrapper.wrappedBy
    }
    return wrapper
}

/**
 * Maps the local origin, so the result is the top-left corner in root or window space.
 */
fun LayoutCoordinates.positionInRoot(): Offset = localToRoot(Offset.Zero)

fun LayoutCoordinates.positionInWindow(): Offset = localToWindow(Offset.Zero)
