package unnamed

/**
 * What a dialog tells when it ends: [complete] with the button that closed it and its result, or
 * [cancel] (`DialogSuccessHandler`, `NoOpResultListener`).
 */
interface Completable2 {
    fun complete(resultType: ButtonType, result: Any?)
    fun cancel()
}
