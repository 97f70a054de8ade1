/*
 * Marker interface that adds nothing to MetricEvent beyond a distinct type.
 */
package unnamed

interface Marker5 : MetricEvent
