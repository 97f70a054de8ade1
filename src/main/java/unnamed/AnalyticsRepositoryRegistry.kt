package unnamed

/**
 * Holds the [AnalyticsLogRepository] instances, keyed by the log class they handle.
 */
class AnalyticsRepositoryRegistry(
  registry: Map<Class<*>, AnalyticsLogRepository<*>>
) {

  private val registry = registry

  private fun <T> findRepository(clazz: Class<T>): AnalyticsLogRepository<T>? {
    return registry[clazz].uncheckedCast<AnalyticsLogRepository<T>>()
  }

  fun getRepositories(): Set<AnalyticsLogRepository<*>> {
    // A repository registered under several classes appears once in the set.
    return registry.values.toSet()
  }

  fun <T: Any> repositoryFor(log: T): AnalyticsLogRepository<T> {
    // The lookup uses the exact runtime class, so a subclass of a registered log class finds no
    // repository.
    val clazz = log.javaClass
    val repository = findRepository(clazz)
    if (repository == null) {
      // Reported, not thrown; the caller still gets the (missing) repository back
      ErrorReporter.logException(IllegalStateException("Unable to find AnalyticsLogRepository for class $clazz"))
    }
    return repository.uncheckedCast<AnalyticsLogRepository<T>>()
  }
}
