/*
 * Wraps an Int in an inline value type and predefines 29 constants, kind0 to kind28, each holding
 * the number in its own name.
 */
package unnamed

inline class BlendModeValue(@PublishedApi internal val value: Int) {
    /**
     * The constructor stays public, so any Int can still be wrapped, including values outside 0 to
     * 28 that match no constant here.
     */
    companion object Companion {

        val kind0: BlendModeValue = BlendModeValue(0)

        val kind1: BlendModeValue = BlendModeValue(1)

        val kind2: BlendModeValue = BlendModeValue(2)

        val kind3: BlendModeValue = BlendModeValue(3)

        val kind4: BlendModeValue = BlendModeValue(4)

        val kind5: BlendModeValue = BlendModeValue(5)

        val kind6: BlendModeValue = BlendModeValue(6)

        val kind7: BlendModeValue = BlendModeValue(7)

        val kind8: BlendModeValue = BlendModeValue(8)

        val kind9: BlendModeValue = BlendModeValue(9)

        val kind10: BlendModeValue = BlendModeValue(10)

        val kind11: BlendModeValue = BlendModeValue(11)

        val kind12: BlendModeValue = BlendModeValue(12)

        val kind13: BlendModeValue = BlendModeValue(13)

        val kind14: BlendModeValue = BlendModeValue(14)

        val kind15: BlendModeValue = BlendModeValue(15)

        val kind16: BlendModeValue = BlendModeValue(16)

        val kind17: BlendModeValue = BlendModeValue(17)

        val kind18: BlendModeValue = BlendModeValue(18)

        val kind19: BlendModeValue = BlendModeValue(19)

        val kind20: BlendModeValue = BlendModeValue(20)

        val kind21: BlendModeValue = BlendModeValue(21)

        val kind22: BlendModeValue = BlendModeValue(22)

        val kind23: BlendModeValue = BlendModeValue(23)

        val kind24: BlendModeValue = BlendModeValue(24)

        val kind25: BlendModeValue = BlendModeValue(25)

        val kind26: BlendModeValue = BlendModeValue(26)

        val kind27: BlendModeValue = BlendModeValue(27)

        /**
         * kind28 is the highest predefined value, and no two constants share a value.
         */
        val kind28: BlendModeValue = BlendModeValue(28)

    }
}
