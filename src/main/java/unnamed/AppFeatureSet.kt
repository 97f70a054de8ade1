/*
 * Returns one logging error reporter on debug or internal builds, with the toaster passed only on
 * debug builds, else an empty set.
 */
package unnamed

interface AppFeatureSet {

    fun reporters(appConfig: AppConfig2, toaster: LayoutCalculator): Set<LogSink> {
        val isDebugBuild = appConfig.isDebugBuild()
        return setOf<LogSink>(LoggingErrorReporter(if (isDebugBuild) toaster else null))
            .takeIf { isDebugBuild || appConfig.isInternalBuild() }
            .orEmpty()
    }
}
