package unnamed

/** Marks a class whose package-private fields its generated SavedState keeps across recreation. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class SaveState
