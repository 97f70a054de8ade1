package unnamed

/**
 * Gives a stream of outcomes and a way to cancel producing them.
 */
interface ResultSource {
    fun results(): io.reactivex.Observable<PromptOutcome2>

    fun cancel()
}
