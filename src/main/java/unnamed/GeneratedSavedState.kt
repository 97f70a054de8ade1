package unnamed

/** Marks a generated `X$SavedState`: the fields of X that are kept across recreation, read and written in order. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class GeneratedSavedState
