package unnamed

/** Marks a class whose state an `X$SavedState` ([GeneratedSavedState]) keeps across recreation. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class AutoSaveState
