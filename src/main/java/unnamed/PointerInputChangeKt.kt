/*
 * Extension helpers on PointerInputChange that detect press and release transitions from the
 * previous and current pressed flags, mark changes as consumed, and test the position against a
 * size. Movement is read through computePositionDelta, so a consumed position change reads as zero
 * unless positionIgnoringConsumed is used.
 */
package unnamed

fun PointerInputChange.isConsumedOrUp(): Boolean {
    return this.isPositionChangeConsumed() || this.consumed.downChange
}

/**
 * True only on an up-to-down transition whose down change is not yet consumed; isCurrentlyPressed
 * checks the same transition but skips the consumption check.
 */
val PointerInputChange.isNewPress
        get() = !this.consumed.downChange && !this.previousPressed && this.pressed

val PointerInputChange.isCurrentlyPressed
        get() = !this.previousPressed && this.pressed

val PointerInputChange.isJustReleased
        get() = !this.consumed.downChange && previousPressed && !pressed

val PointerInputChange.isReleasedNow
        get() = previousPressed && !pressed

fun PointerInputChange.consumeAllChanges() {
    this.consumeDownChange()
    this.consumePositionChange()
}

fun PointerInputChange.consumeDownChange() {
    // Only a change in pressed state is flagged, so a pointer held down or held up leaves
    // downChange unchanged.
    if (this.pressed != this.previousPressed) {
        this.consumed.downChange = true
    }
}

fun PointerInputChange.consumePositionChange() {
    if (this.positionDelta() != Offset.Zero) {
        this.consumed.positionChange = true
    }
}

fun PointerInputChange.isOutOfBounds(size: IntSize): Boolean {
    val position = this.position
    val x = position.x
    val y = position.y
    val width = size.width
    val height = size.height
    // Edges count as inside: with width 100, x = 100 is in bounds and x = 100.5 is out.
    return x < 0f || x > width || y < 0f || y > height
}

fun PointerInputChange.isOutOfBoundsExtended(
    size: IntSize,
    extendedTouchPadding: PackedSize
): Boolean {
    // Only touch pointers get the extra padding around the bounds.
    if (this.type != PointerType.touch) {
        return this.isOutOfBounds(size)
    }
    val position = this.position
    val x = position.x
    val y = position.y
    // With width 100 and padding width 10, any x from -10 to 110 counts as inside.
    val minX = -extendedTouchPadding.width
    val maxX = size.width + extendedTouchPadding.width
    val minY = -extendedTouchPadding.height
    val maxY = size.height + extendedTouchPadding.height
    return x < minX || x > maxX || y < minY || y > maxY
}

fun PointerInputChange.positionDelta(): Offset {
    return this.computePositionDelta(false)
}

fun PointerInputChange.isPositionChangeConsumed(): Boolean {
    return this.consumed.positionChange
}

val PointerInputChange.positionIgnoringConsumed: Offset
        get() = this.computePositionDelta(true)

// Movement since the previous event; zero when the position change was consumed, unless that is ignored.
private fun PointerInputChange.computePositionDelta(ignoreConsumed: Boolean): Offset {
    val previousPosition = this.previousPosition
    // For previous (10, 10) and current (15, 7), the delta is (5, -3).
    val offset = this.position - previousPosition
    return if (!ignoreConsumed && this.consumed.positionChange) Offset.Zero else offset
}

fun PointerInputChange.allPositionsConsumed(): Boolean {
    return this.consumed.positionChange
}
