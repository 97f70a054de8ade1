package unnamed

/**
 * A [MetricEvent] that has a name and value property.
 */
interface NamedValue3 : MetricEvent {
    /**
     * The name of this event.
     */
    val name: String

    /**
     * The value of this event.
     */
    val value: Double
}
