package unnamed

/**
 * Completion interface for handling a value.
 * [done] completes with a [SuccessType] and an optional value, and [cancel] cancels handling.
 */
interface Completable<T> {
    /**
     * Both parameters have defaults, so done() alone reports a positive result.
     */
    fun done(
        type: SuccessType = SuccessType.Positive,
        value: T? = null,
    )

    fun cancel()
}
