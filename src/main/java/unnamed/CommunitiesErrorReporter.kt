package unnamed

/**
 * Reports the communities screens' errors and warnings, which `CommunitiesErrorHandler` hands on.
 */
interface CommunitiesErrorReporter {
    fun reportError(throwable: Throwable)

    fun reportWarning(throwable: Throwable)
}
