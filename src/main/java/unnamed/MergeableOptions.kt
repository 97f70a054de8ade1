/*
 * Wraps four optional transition settings; merge combines two of them field by field, and equality
 * uses only the options.
 */
package unnamed

sealed class MergeableOptions {
    companion object {
        private val EMPTY_OPTIONS: MergeableOptions = DataState(TransitionData())
    }

    abstract val options: TransitionData

    /**
     * Each field keeps this value unless it is null, then takes exit's: fade A, slide null merged
     * with fade B, slide C gives fade A, slide C.
     */
    fun merge(exit: MergeableOptions): MergeableOptions {
        return DataState(
                TransitionData(
                        options.fade ?: exit.options.fade,
                        options.slide ?: exit.options.slide,
                        options.changeSize ?: exit.options.changeSize,
                        options.scale ?: exit.options.scale
                )
        )
    }

    override fun equals(other: Any?): Boolean {
        return other is MergeableOptions && other.options == options
    }

    override fun hashCode(): Int {
        return options.hashCode()
    }
}
