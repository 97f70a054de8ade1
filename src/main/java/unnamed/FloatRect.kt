package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * Edge order is not enforced; left greater than right gives a negative width.
 */
data class FloatRect(
  val left: Float,
  val top: Float,
  val right: Float,
  val bottom: Float
) {
  /**
   * Width of the rectangle.
   *
   * Equivalent to `right - left`.
   */
  val width: Float get() = right - left

  /**
   * Height of the rectangle.
   *
   * Equivalent to `bottom - top`.
   */
  val height: Float get() = bottom - top

  /**
   * The offset of the intersection of the top and left edges of the rectangle
   * from the origin.
   */
  val topLeft: Long get() = packOffset(left, top)

  /**
   * The offset of the intersection of the bottom and right edges of the rectangle
   * from the origin.
   */
  val bottomRight: Long get() = packOffset(right, bottom)

  /**
   * The offset to the point halfway between the left and right and the top and
   * bottom edges of the rectangle, from the origin.
   */
  val center: Long
    get() = packOffset(
      left + width / 2.0f,
      top + height / 2.0f
    )

  /**
   * The width and height of the rectangle, packed into a size value.
   */
  val size: Long get() = packSize(width, height)

  /**
   * Returns whether the offset is in the area of the rectangle. The right and
   * bottom edges are excluded.
   */
  public fun containsOffset(offset: Long): Boolean =
    PackedOffset.getX(offset) >= left && PackedOffset.getX(
      offset
    ) < right && PackedOffset.getY(offset) >= top && PackedOffset.getY(
      offset
    ) < bottom

  /**
   * Returns a new rectangle that is the intersection of the given
   * rectangle and this rectangle. The two rectangles must overlap
   * for this to be meaningful.
   *
   * See also:
   *
   *  * [overlaps], which determines if the rectangles overlap.
   */
  public infix fun intersect(other: FloatRect): FloatRect {
    // Inputs that do not overlap give right < left or bottom < top. For example, (0,0,1,1) and
    // (2,2,3,3) give (2,2,1,1).
    return FloatRect(
      max(left, other.left),
      max(top, other.top),
      min(right, other.right),
      min(bottom, other.bottom)
    )
  }

  /**
   * Whether the two rectangles overlap each other. Rectangles that only share
   * an edge are not considered to overlap since the overlap would result in an
   * area of 0.
   */
  fun overlaps(other: FloatRect): Boolean = when {
    // Uses <= so touching edges count as no overlap, e.g. right 5 against other.left 5.
    other.right <= left || right <= other.left -> false
    other.bottom <= top || bottom <= other.top -> false
    else -> true
  }

  /**
   * Returns a new rectangle translated by the given packed offset.
   *
   * See also:
   *
   *  * [translate], the equivalent for separate x and y components.
   */
  public fun translateByOffset(offset: Long): FloatRect {
    // X moves left and right and Y moves top and bottom, so width and height are unchanged.
    return FloatRect(
      left + PackedOffset.getX(offset),
      top + PackedOffset.getY(offset),
      right + PackedOffset.getX(offset),
      bottom + PackedOffset.getY(offset)
    )
  }

  /**
   * Returns a new rectangle translated by separate x and y components.
   *
   * See also:
   *
   *  * [translateByOffset], the equivalent for a packed offset.
   */
  public fun translate(translateX: Float, translateY: Float): FloatRect {
    return FloatRect(
      left + translateX,
      top + translateY,
      right + translateX,
      bottom + translateY
    )
  }

  /**
   * zero contains no offset, since x >= 0 and x < 0 cannot both hold.
   */
  companion object {
    /**
     * A rectangle with all edges at zero.
     */
    val zero = FloatRect(0.0f, 0.0f, 0.0f, 0.0f)
  }

  /**
   * Edges print in left, top, right, bottom order, each through fastToFixed(1).
   */
  override fun toString(): String =
    "Rect.fromLTRB(${left.fastToFixed(1)}, ${top.fastToFixed(1)}, ${right.fastToFixed(1)}, " +
      "${bottom.fastToFixed(1)})"
}
