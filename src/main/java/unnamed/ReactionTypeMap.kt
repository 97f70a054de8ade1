package unnamed

class ReactionTypeMap private constructor(builder: Builder) {
    companion object {
        val TAG = ReactionTypeMap::class.java.name
        val ERROR_MESSAGE = "Error parsing the list of reactions."
    }

    /**
     * Each call replaces any earlier contents rather than merging into them.
     */
    private val typeMap: Map<ReactionType, Int> = builder.typeMap

    fun getTypeMap() = typeMap

    /**
     * A builder for [ReactionTypeMap]
     */
    class Builder : ObjectBuilder<ReactionTypeMap>() {

        internal val typeMap = mutableMapOf<ReactionType, Int>()

        /**
         * Required in order to initialize [ReactionTypeMap] instance
         */
        override fun createInstance(): ReactionTypeMap {
            return ReactionTypeMap(this)
        }

        /**
         * Convenience function to do the work of setting up the [typeMap]
         */
        private fun populate(rawTypeMapData: List<TwoTuple<String, String>>): Builder {
            typeMap.clear()
            try {
                rawTypeMapData.forEach {
                    val (keyString, valueString) = it
                    val key = ReactionType.fromKey(keyString)
                    // An Unknown key aborts the whole list, and the catch below empties the map
                    // instead of keeping a partial one.
                    if (key == ReactionType.Unknown) {
                        throw IllegalArgumentException()
                    }
                    // A non-numeric value throws NumberFormatException, a subclass of
                    // IllegalArgumentException, so it also empties the map. A repeated key keeps
                    // its last value.
                    typeMap[key] = valueString.toInt()
                }
            } catch(e: IllegalArgumentException) {
                Logger.d(TAG, ERROR_MESSAGE, e)
                typeMap.clear()
            }
            return this
        }

        /**
         * Converts the String key of the raw type map into [ReactionType]
         *
         * @param rawTypeMapData A Map of String->String pairings to be used to set up the [typeMap]
         * @return The [Builder] for chaining calls
         */
        fun withRawTypeMap(rawTypeMapData: Map<String, String>): Builder {
            return populate(rawTypeMapData.map { TwoTuple(it.key, it.value) })
        }

        /**
         * Converts the String key of the raw type map into [ReactionType]
         *
         * @param rawTypeMapData A raw List of String pairings to be used to set up the [typeMap]
         * @return The [Builder] for chaining calls
         */
        internal fun withRawTypeMapLists(rawTypeMapData: List<List<String>>): Builder {
            // Only the first two elements of each inner list are used. A shorter list throws here,
            // outside the catch in populate.
            return populate(rawTypeMapData.map { TwoTuple(it[0], it[1]) })
        }
    }
}
