package unnamed

interface BugReporterModule {
    /**
     * [BugReporter] is currently only supported for internal and debug builds
     */
    fun provideBugReporters(
        appConfig: AppConfig2,
        bugReporterLazy: dagger.Lazy<BugReporter>,
        performanceAppStartupFeature: PerformanceAppStartupFeature
    ): Set<LogSink?> = if (appConfig.isInternalBuild || appConfig.isDebugBuild) {
        // Internal and debug builds attach the reporter and return it as the only log sink.
        bugReporterLazy.get().apply { attach() }.let { setOf(it) }
    } else {
        // Only initialize BugReporter in production if AppStartup metrics are enabled
        if (performanceAppStartupFeature.isEnabled()) {
            // Resolving the lazy builds the reporter, but it is neither attached nor returned, so
            // the set stays empty.
            bugReporterLazy.get()
        }
        emptySet()
    }
}
