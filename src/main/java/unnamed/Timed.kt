package unnamed

/** Marks a call whose time is measured (`Clock4.now`). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class Timed
