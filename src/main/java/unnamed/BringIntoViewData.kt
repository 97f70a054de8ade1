/*
 * Holds a requester with its current parent and optional layout coordinates.
 */
package unnamed

private data class BringIntoViewData(
  val bringRectangleOnScreenRequester: BringRectangleOnScreenRequester,
  var parent: BringParent = BringParent.defaultParent,
  var layoutCoordinates: LayoutCoords? = null
)
