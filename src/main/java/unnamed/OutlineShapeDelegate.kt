/*
 * Computes and caches a platform Outline and an optional clip path for a shape at a given size,
 * layout direction and density. Callers feed inputs through update and setSize, which only raise
 * needsUpdate when a value really changed. getOutline and getOutlinePath then lazily run
 * updateCache, which resolves the shape and routes the result to the rectangle, round-rectangle or
 * path setter. draw paints the same area onto a Canvas2, keeping a round-rect path between calls.
 * isInside hit-tests positions against the last resolved shape.
 */
package unnamed

import android.graphics.Outline
import android.os.Build

internal class OutlineShapeDelegate {

    /**
     * Passed to shape.resolve; replaced by update when a different converter arrives.
     */
    private var density: UnitConverter

    /**
     * Non-null only after a path outline was applied; cleared on every recompute, and draw paints
     * it in preference to anything else.
     */
    private var outlinePath: Path2? = null
    /**
     * Last result of shape.resolve, read by isInside; null until the first resolve.
     */
    private var shapeOutline: DrawOutline? = null
    private var size: Long = PackedSize.getZero()
    /**
     * Gates getOutline; set false when a path could not be placed into the Outline.
     */
    private var canClip: Boolean = true
    /**
     * True when the Outline cannot clip by itself, so canClip reports false and path clipping is
     * needed.
     */
    private var cannotClip: Boolean = false
    /**
     * Dirty flag raised by update and setSize and cleared only by updateCache.
     */
    private var needsUpdate: Boolean = false
    /**
     * Scratch path for non-simple round rects, created on first need and reset on reuse.
     */
    private var reusablePath: Path2? = null
    private val outline: Outline =
        Outline().apply { alpha = 1f }
    private var clipToOutline: Boolean = false
    private var shape: ShapeSizeResolver = ShapeDefaults.defaultShape()

    // These are a cache to avoid constantly reallocating new objects.
    private var outlineOffset: Long = Offset.getZero()
    /**
     * Packed bounds of the resolved outline; after a recompute they default to zero offset and the
     * full size.
     */
    private var outlineSize: Long = PackedSize.getZero()
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    /**
     * Non-zero only for simple round rects; draw uses it to choose a rounded path over a plain
     * rect.
     */
    private var cornerRadius: Float = 0f
    /**
     * Last round rect built by draw, compared by matchesRoundRect to decide whether cachedPath is
     * still valid.
     */
    private var cachedRoundRect: RoundRect? = null
    private var cachedPath: Path2? = null
    /**
     * Handed to OutlineHitTester.hitTest as its cache arguments.
     */
    private var clipCacheA: Path2? = null
    private var clipCacheB: Path2? = null

    constructor(converter: UnitConverter) {
        this.density = converter
    }

    /**
     * True only for a simple round rect whose edges equal the offset and offset plus size and
     * whose top-left x radius equals cornerRadius; offset (0,0), size 100x50 and radius 8 match
     * left 0, top 0, right 100, bottom 50, radius 8.
     */
    private fun matchesRoundRect(
        roundRect: RoundRect?,
        outlineOffset: Long,
        size: Long,
        cornerRadius: Float
    ): Boolean {
        return if (roundRect != null && roundRect.isSimple) {
            roundRect.left == Offset.getX(offset = outlineOffset) &&
                roundRect.top == Offset.getY(offset = outlineOffset) &&
                roundRect.right == Offset.getX(offset = outlineOffset) +
                PackedSize.getWidth(size) &&
                roundRect.bottom == Offset.getY(offset = outlineOffset) +
                PackedSize.getHeight(size) &&
                CornerRadius.getRadiusX(roundRect.topLeft) == cornerRadius
        } else false
    }

    private fun updateCache() {
        if (needsUpdate) {
            // Resets to a full-size rectangle with no path before resolving, so values from an
            // earlier shape never leak into the new one.
            outlineOffset = Offset.getZero()
            outlineSize = size
            cornerRadius = 0f
            outlinePath = null
            needsUpdate = false
            cannotClip = false
            // Width is read from outlineSize, just copied from size, and height from size; a zero
            // or negative dimension empties the outline.
            if (clipToOutline &&
                PackedSize.getWidth(outlineSize) > 0f &&
                PackedSize.getHeight(size) > 0f
            ) {
                canClip = true
                val resolvedOutline = shape.resolve(size, layoutDirection, density)
                shapeOutline = resolvedOutline
                when (resolvedOutline) {
                    is RectOutline -> {
                        setRectOutline(resolvedOutline.rect)
                    }
                    is RoundRectOutline -> {
                        setRoundRectOutline(resolvedOutline.roundRect)
                    }
                    is PathOutline -> {
                        setPathOutline(resolvedOutline.path)
                    }
                }
            } else {
                outline.setEmpty()
            }
        }
    }

    private fun setPathOutline(path: Path2) {
        // On API 28 and lower a non-convex path is not put into the Outline, which becomes empty
        // and reports no clipping, so callers must clip with the path.
        if (Build.VERSION.SDK_INT <= 28 && !path.isConvex) {
            canClip = false
            outline.setEmpty()
            cannotClip = true
        } else {
            // Only PlatformPath exposes the nativePath that Outline.setConvexPath needs; any other
            // Path2 throws.
            if (path !is PlatformPath) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
            }
            outline.setConvexPath(path.nativePath)
            // Fall back to path clipping when the outline itself cannot clip.
            cannotClip = !outline.canClip()
        }
        // Stored in both branches, so getOutlinePath returns it and draw paints the path.
        outlinePath = path
    }

    private fun setRectOutline(rect: FloatRect) {
        outlineOffset = Size2.packOffset(rect.left, rect.top)
        // Outline.setRect takes ints, so the float edges are rounded while offset and size keep
        // the exact floats.
        outlineSize = Offset2.packSize(width = rect.width, height = rect.height)
        outline.setRect(
            MathHelper.roundFloatToInt(rect.left),
            MathHelper.roundFloatToInt(rect.top),
            MathHelper.roundFloatToInt(rect.right),
            MathHelper.roundFloatToInt(rect.bottom)
        )
    }

    private fun setRoundRectOutline(roundRect: RoundRect) {
        // Only the top-left x radius is read, and it is kept only for simple round rects.
        val radius = CornerRadius.getRadiusX(roundRect.topLeft)
        outlineOffset = Size2.packOffset(roundRect.left, roundRect.top)
        outlineSize = Offset2.packSize(width = roundRect.width, height = roundRect.height)
        if (roundRect.isSimple) {
            outline.setRoundRect(
                MathHelper.roundFloatToInt(roundRect.left),
                MathHelper.roundFloatToInt(roundRect.top),
                MathHelper.roundFloatToInt(roundRect.right),
                MathHelper.roundFloatToInt(roundRect.bottom),
                radius
            )
            cornerRadius = radius
        } else {
            // A non-simple round rect becomes a path outline, leaving cornerRadius at 0 so draw
            // takes the path branch.
            val path = reusablePath ?: createEmptySource().also {
                reusablePath = it
            }
            path.reset()
            path.transform(roundRect)
            setPathOutline(path)
        }
    }

    /**
     * Paints the outline path if present, else a rounded path when cornerRadius is positive, else
     * a plain rect at outlineOffset and outlineSize.
     */
    fun draw(canvas: Canvas2) {
        val clipPath = getOutlinePath()
        if (clipPath != null) {
            canvas.drawPath(clipPath)
        } else {
            val radius = cornerRadius
            if (radius > 0f) {
                val path = cachedPath
                val roundRect = cachedRoundRect
                // Reuse the cached path while the round rect is unchanged.
                if (path != null && matchesRoundRect(roundRect, outlineOffset, outlineSize, radius)
                ) {
                    canvas.drawPath(path)
                } else {
                    val rrect = fromCornerRadius(
                        Offset.getX(offset = outlineOffset),
                        Offset.getY(offset = outlineOffset),
                        Offset.getX(offset = outlineOffset) + PackedSize.getWidth(outlineSize),
                        Offset.getY(offset = outlineOffset) + PackedSize.getHeight(outlineSize),
                        CornerRadius2.of(cornerRadius)
                    )
                    // Reuses the cached path object after reset, allocating only the first time.
                    val roundRectPath = if (path == null) {
                        createEmptySource()
                    } else {
                        path.reset()
                        path
                    }
                    roundRectPath.transform(rrect)
                    cachedRoundRect = rrect
                    cachedPath = roundRectPath
                    canvas.drawPath(roundRectPath)
                }
            } else {
                canvas.drawRect(
                    Offset.getX(offset = outlineOffset),
                    Offset.getY(offset = outlineOffset),
                    Offset.getX(offset = outlineOffset) + PackedSize.getWidth(outlineSize),
                    Offset.getY(offset = outlineOffset) + PackedSize.getHeight(outlineSize)
                )
            }
        }
    }

    fun getOutlinePath(): Path2? {
        updateCache()
        return outlinePath
    }

    fun getOutline(): Outline? {
        updateCache()
        // Null when clipping is off or the path could not be placed into the Outline.
        return if (clipToOutline && canClip) outline else null
    }

    fun canClip(): Boolean = !cannotClip

    fun isInside(position: Long): Boolean {
        // With clipping off, or before any shape was resolved, every position counts as inside.
        if (!clipToOutline) return true

        val outline = shapeOutline ?: return true
        return OutlineHitTester.hitTest(
            outline,
            Offset.getX(offset = position),
            Offset.getY(offset = position),
            clipCacheA,
            clipCacheB
        )
    }

    /**
     * Returns only whether the shape changed; alpha is written straight into the Outline without
     * marking it dirty.
     */
    fun update(
        shape: ShapeSizeResolver,
        alpha: Float,
        clip: Boolean,
        shadowElevation: Float,
        layoutDirection: LayoutDirection,
        density: UnitConverter
    ): Boolean {
        outline.alpha = alpha

        val shapeChanged = this.shape != shape
        if (shapeChanged) {
            this.shape = shape
            needsUpdate = true
        }

        // A positive shadow elevation turns outline clipping on even when clip is false, so clip
        // false with elevation 4 yields true.
        val clipToOutline = clip || shadowElevation > 0f
        if (this.clipToOutline != clipToOutline) {
            this.clipToOutline = clipToOutline
            needsUpdate = true
        }

        if (this.layoutDirection != layoutDirection) {
            this.layoutDirection = layoutDirection
            needsUpdate = true
        }

        if (this.density != density) {
            this.density = density
            needsUpdate = true
        }
        return shapeChanged
    }

    fun setSize(size: Long) {
        if (this.size != size) {
            this.size = size
            needsUpdate = true
        }
    }
}
