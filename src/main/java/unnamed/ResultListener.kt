package unnamed

/**
 * Callback receiving a ResultData each time a result becomes available.
 */
interface ResultListener {

    /**
     * Called when a result is made available.
     *
     * @param result Results container
     */
    fun onResult(result: ResultData)
}
