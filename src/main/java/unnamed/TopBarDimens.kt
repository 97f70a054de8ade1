package unnamed

/**
 * Same value as expandedHeight: 25 dp.
 */
val collapsedHeight = DpUnit.of(25f)

val expandedHeight = DpUnit.of(25f)

// Moves the packed position one unit up.
fun shiftUp(position: Long): Long =
    OffsetPacking.pack(OffsetValues.x(position), OffsetValues.y(position).minus(1f))
