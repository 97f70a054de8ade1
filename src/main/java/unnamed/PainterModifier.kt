package unnamed

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Sizes and draws a Painter8. When sizing to intrinsics, the painter's intrinsic size feeds both
 * the measuring and the drawing.
 */
internal class PainterModifier(
    val painter: Painter8,
    private val sizeToIntrinsics: Boolean,
    private val alignment: BoxAlignment,
    private val contentScale: ScaleStrategy,
    val alpha: Float,
    val colorFilter: ColorFilterWrapper?,
    inspectorInfo: Function1<InspectorInfo, Unit>
) : InspectorValueInfo(inspectorInfo), LayoutModifier, ContextAwareElement {

    /**
     * Scales this size to match the aspect ratio of the intrinsic size of the [painter]
     * ([Painter8.intrinsicSize]).
     */
    private fun PackedSize.computeScaledSize(): PackedSize {
        // The width and/or height of the source size can be unspecified or infinite.
        // In that case the corresponding dimension of this size is used instead.
        return if (shouldSizeToIntrinsics) {
            val srcSize = painter.intrinsicSize
            val srcWidth = if (srcSize.hasFiniteWidth()) {
                srcSize.width
            } else {
                width
            }
            val srcHeight = if (srcSize.hasFiniteHeight()) {
                srcSize.height
            } else {
                height
            }
            val intrinsicSize = Offset2.pack(srcWidth, srcHeight)
            // A zero width or height gives PackedSize.Zero, and contentScale is not asked for a
            // factor.
            if (width != 0f && height != 0f) {
                intrinsicSize.scale(contentScale.scale(intrinsicSize, this))
            } else {
                PackedSize.Zero
            }
        } else {
            this
        }
    }

    /**
     * A painter reporting Unspecified turns intrinsic sizing off, even when sizeToIntrinsics is
     * true.
     */
    private val shouldSizeToIntrinsics: Boolean
        get() = sizeToIntrinsics && painter.intrinsicSize != PackedSize.Unspecified

    private fun PackedSize.hasFiniteHeight(): Boolean =
        this != PackedSize.Unspecified && !height.isInfinite() && !height.isNaN()

    private fun PackedSize.hasFiniteWidth(): Boolean =
        this != PackedSize.Unspecified && !width.isInfinite() && !width.isNaN()

    /**
     * Fixed constraints, or bounded ones when not sizing to intrinsics, are filled entirely.
     * Otherwise the intrinsic size of the painter is constrained, scaled and used as the
     * minimum size.
     */
    private fun Constraints.computeConstraints(): Constraints {
        val hasBoundedDimens = hasBoundedWidth && hasBoundedHeight
        val hasFixedDimens = hasFixedWidth && hasFixedHeight
        // Example: bounded 0..300 by 0..200 with no intrinsic sizing becomes a fixed 300x200.
        if ((!shouldSizeToIntrinsics && hasBoundedDimens) || hasFixedDimens) {
            return copy(minWidth = maxWidth, minHeight = maxHeight)
        }

        val intrinsicSize = painter.intrinsicSize
        /**
         * Return [Constraints.minWidth] if the width of the intrinsic size is unspecified
         * or has infinite bounds.
         * Otherwise, return the intrinsic size width rounded to the nearest integer
         */
        val intrinsicWidth = if (intrinsicSize.hasFiniteWidth()) {
            intrinsicSize.width.roundToInt()
        } else {
            minWidth
        }
        /**
         * Return [Constraints.minHeight] if the height of the intrinsic size is unspecified
         * or has infinite bounds.
         * Otherwise, return the intrinsic size height rounded to the nearest integer
         */
        val intrinsicHeight = if (intrinsicSize.hasFiniteHeight()) {
            intrinsicSize.height.roundToInt()
        } else {
            minHeight
        }
        // Clamp into the constraints before scaling, so scaling starts from a size that already
        // fits.
        val intrinsicOffset = Offset2.pack(
            constrainWidth(intrinsicWidth).toFloat(),
            constrainHeight(intrinsicHeight).toFloat()
        )
        val offset = intrinsicOffset.computeScaledSize()

        // Only the minimums change. The maximums are kept, so the child may still grow past the
        // scaled size.
        return copy(
            minWidth = constrainWidth(offset.width.roundToInt()),
            minHeight = constrainHeight(offset.height.roundToInt())
        )
    }

    override fun LayoutDensityScope.maxIntrinsicWidth(
        measurable: DimensionResolver,
        height: Int
    ) = if (shouldSizeToIntrinsics) {
        // Run the height through computeConstraints so the child is queried with the height this
        // modifier would allow.
        val constrainedHeight = constraints(maxHeight = height).computeConstraints().maxHeight
        val measuredWidth = measurable.maxIntrinsicWidth(constrainedHeight)
        val constraintedOffset = Offset2.pack(measuredWidth.toFloat(), height.toFloat())
            .computeScaledSize()
        // Never report less than the child's own intrinsic width, even if the scaled width rounds
        // lower.
        max(constraintedOffset.width.roundToInt(), measuredWidth)
    } else {
        measurable.maxIntrinsicWidth(height)
    }

    override fun LayoutDensityScope.maxIntrinsicHeight(
        measurable: DimensionResolver,
        width: Int
    ) = if (shouldSizeToIntrinsics) {
        val constrainedWidth = constraints(maxWidth = width).computeConstraints().maxWidth
        val measuredHeight = measurable.maxIntrinsicHeight(constrainedWidth)
        val constraintedOffset = Offset2.pack(width.toFloat(), measuredHeight.toFloat())
            .computeScaledSize()
        // The same floor as the width case: the scaled height can't undercut the child's measured
        // height.
        max(constraintedOffset.height.roundToInt(), measuredHeight)
    } else {
        measurable.maxIntrinsicHeight(width)
    }

    override fun LayoutDensityScope.minIntrinsicWidth(
        measurable: DimensionResolver,
        height: Int
    ) = if (shouldSizeToIntrinsics) {
        val constrainedHeight = constraints(maxHeight = height).computeConstraints().maxHeight
        val measuredWidth = measurable.minIntrinsicWidth(constrainedHeight)
        val constraintedOffset = Offset2.pack(measuredWidth.toFloat(), height.toFloat())
            .computeScaledSize()
        max(constraintedOffset.width.roundToInt(), measuredWidth)
    } else {
        measurable.minIntrinsicWidth(height)
    }

    override fun LayoutDensityScope.minIntrinsicHeight(
        measurable: DimensionResolver,
        width: Int
    ) = if (shouldSizeToIntrinsics) {
        val constrainedWidth = constraints(maxWidth = width).computeConstraints().maxWidth
        val measuredHeight = measurable.minIntrinsicHeight(constrainedWidth)
        val constraintedOffset = Offset2.pack(width.toFloat(), measuredHeight.toFloat())
            .computeScaledSize()
        max(constraintedOffset.height.roundToInt(), measuredHeight)
    } else {
        measurable.minIntrinsicHeight(width)
    }

    override fun MeasureScope.measure(
        measurable: MeasurableNode,
        constraints: Constraints
    ): SizedContent {
        // measure child
        val modifiedConstraints = constraints.computeConstraints()
        val placable = measurable.measure(modifiedConstraints)
        // The layout takes exactly the child's measured size, and the child sits at the origin.
        return layout(placable.width, placable.height) {
            placable.place(0, 0)
        }
    }

    override fun attachTo(rb: UpdatableView) {
        // get the intrinsic size of the Painter8
        val srcSize = painter.intrinsicSize
        // The width and/or height of the source size can be unspecified or infinite.
        // In that case the corresponding dimension of the draw size is used instead.
        val intrinsicSize = Offset2.pack(
            if (srcSize.hasFiniteWidth()) {
                srcSize.width
            } else {
                rb.size.width
            },
            if (srcSize.hasFiniteHeight()) {
                srcSize.height
            } else {
                rb.size.height
            }
        )
        // Scale the draw size based on the result of ScaleStrategy
        val scaledSize = if (rb.size.width != 0.0f && rb.size.height != 0.0f) {
            intrinsicSize.scale(contentScale.scale(intrinsicSize, rb.size))
        } else {
            PackedSize.Zero
        }
        // Alignment works on whole pixels. Example: 99.6 rounds to 100.
        val alignedPosition = alignment.align(
            packSize(
                scaledSize.width.roundToInt(),
                scaledSize.height.roundToInt()
            ),
            packSize(
                rb.size.width.roundToInt(),
                rb.size.height.roundToInt()
            ),
            rb.layoutDirection
        )
        val dx = DimensResult.x(alignedPosition)
        val dy = DimensResult.y(alignedPosition)
        // The translation is undone after the draw with the negated offsets, so later drawing in
        // this context is not shifted.
        rb.drawContext.transform.translate(dx, dy)
        painter.draw(rb, scaledSize, alpha, colorFilter)
        rb.drawContext.transform.translate(-dx, -dy)
        rb.onUpdate()
    }

    /**
     * inspectorInfo is not compared. Keep this field list in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? PainterModifier ?: return false

        return painter == otherModifier.painter &&
            sizeToIntrinsics == otherModifier.sizeToIntrinsics &&
            alignment == otherModifier.alignment &&
            contentScale == otherModifier.contentScale &&
            alpha == otherModifier.alpha &&
            colorFilter == otherModifier.colorFilter
    }

    /**
     * Uses the same six fields as equals. A null colorFilter contributes 0.
     */
    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + sizeToIntrinsics.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PainterModifier(painter=$painter, " +
            "sizeToIntrinsics=$sizeToIntrinsics, " +
            "alignment=$alignment, alpha=$alpha, " +
            "colorFilter=$colorFilter)"
}
