package unnamed

/** Boxes a primitive long, as Kotlin's compiled suspend and lazy code hands values on. */
object LongBoxing {
    @JvmStatic
    fun box(primitive: Long): Long = java.lang.Long.valueOf(primitive)
}
