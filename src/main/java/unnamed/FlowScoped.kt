package unnamed

/** Marks a class that lives as long as one onboarding flow's screen. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class FlowScoped
