package unnamed

class FontWeight(val weight: Int) : Comparable<FontWeight> {

    init {
        // Both ends are inclusive. FontWeight(1000) is valid, but FontWeight(0) throws
        // IllegalArgumentException.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FontWeight) return false

        return weight == other.weight
    }

    /**
     * The weight is the hash, so equal weights hash equal, as equals requires.
     */
    override fun hashCode() = weight

    /**
     * Compares this object with the specified object for order.
     *
     * Returns zero if this object is equal to the specified [other] object,
     * a negative number if it's less than [other], or a positive number
     * if it's greater than [other].
     */
    override operator fun compareTo(other: FontWeight) = weight.compareTo(other.weight)

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    /**
     * Constants for commonly used font weights.
     */
    companion object {

        // Numeric weights; the named weights below refer to these instances.
        private val W100 = FontWeight(100)
        /**
         * The named weights below reuse these instances, so Bold and W700 are the same reference.
         */
        private val W200 = FontWeight(200)
        private val W300 = FontWeight(300)
        /**
         * Only W400 to W600 are public. Other weights are reachable only through their public
         * names, such as Thin for W100.
         */
        val W400 = FontWeight(400)
        val W500 = FontWeight(500)
        val W600 = FontWeight(600)
        private val W700 = FontWeight(700)
        private val W800 = FontWeight(800)
        private val W900 = FontWeight(900)

        /**
         * Mark font as thin.
         */
        val Thin = W100

        /**
         * Mark font as extra light.
         */
        private val ExtraLight = W200

        /**
         * Mark font as light.
         */
        val Light = W300

        /**
         * Mark font as normal.
         */
        val Normal = W400

        /**
         * Mark font as medium.
         */
        val Medium = W500

        /**
         * Mark font as semi bold.
         */
        private val SemiBold = W600

        /** Mark font as bold. **/
        val Bold = W700

        /**
         * Mark font as extra bold.
         */
        val ExtraBold = W800

        /** Mark font as black. **/
        private val Black = W900

        /** List of all suggested weights to iterate on. **/
        private val AllWeights = listOf(Thin, ExtraLight, Light, Normal, Medium, SemiBold, Bold, ExtraBold, Black)
    }
}
