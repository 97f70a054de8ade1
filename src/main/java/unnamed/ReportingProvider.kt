/*
 * Provides default factories: a new LazyStateHolder, and a reporter set holding its state only
 * when DeviceUtils.isDebug() is true, otherwise an empty set.
 */
package unnamed

interface ReportingProvider {
    fun createEventReporter(): LazyStateHolder {
        return LazyStateHolder()
    }

    fun buildEventReporters(
        eventReporter: LazyStateHolder,
    ): Set<AbstractLogHandler<*>> {
        return if (DeviceUtils.isDebug()) SetBuilder.of(eventReporter.state) else SetBuilder.empty()
    }
}
