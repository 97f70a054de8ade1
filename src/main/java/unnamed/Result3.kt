package unnamed

/**
 * Either Idle, holding no value, or Result holding one value.
 */
sealed class Result3<out RES> {

    object Idle : Result3<Nothing>()

    /**
     * Holds a result value.
     */
    data class Result<out RES>(val result: RES) : Result3<RES>()
}
