package unnamed

/**
 * The base of the fleets view models: holds the fleets repository and the error reporter.
 */
open class BaseFleetsViewModel(
    protected val fleetsRepository: FleetRepository,
    protected val fleetsErrorReporter: FleetsErrorReporter
)
