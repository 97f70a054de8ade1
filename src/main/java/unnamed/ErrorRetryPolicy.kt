package unnamed

interface ErrorRetryPolicy : CoroutineScopeRef {
    /**
     * Decides per failure whether the operation runs again; true means retry.
     */
    fun shouldRetry(exception: Throwable): Boolean
}
