package unnamed

object PackedInts {
    /**
     * Returns its argument unchanged; no bits are extracted here.
     */
    @JvmStatic
    fun getPackedValue(packedValue: Int): Int = packedValue
}
