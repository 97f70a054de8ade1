package unnamed

/** The error reporter under the name that some Kotlin callers give it (Java callers name [ErrorReporter]). */
typealias ErrorReporter3 = ErrorReporter
