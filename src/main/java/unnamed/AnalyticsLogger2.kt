package unnamed

/** The app's event reporter under the name that some loggers use (their Java callers name [Analytics]). */
typealias AnalyticsLogger2 = Analytics
