package unnamed

/** A point at [x], [y] (`RadialPoint` adds its radius). */
open class BasePoint(val x: Float, val y: Float)
