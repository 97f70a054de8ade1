package unnamed

// Float, Int and Long get a new boxed instance on each call instead of a cached one.
fun boxFloat(primitive: Float) = java.lang.Float(primitive)

fun boxInt(primitive: Int) = java.lang.Integer(primitive)

fun boxLong(primitive: Long) = java.lang.Long(primitive)

/**
 * Unlike the others, this cast boxes through Boolean.valueOf, so the shared instances are
 * returned.
 */
fun boxBoolean(primitive: Boolean) = primitive as Boolean?
