/*
 * Concrete view model that passes its repository and error reporter unchanged to the base.
 */
package unnamed

class FleetsViewModel(fleetsRepository: FleetRepository, fleetsErrorReporter: FleetsErrorReporter) :
    BaseFleetsViewModel(fleetsRepository, fleetsErrorReporter)
