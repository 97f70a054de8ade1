/*
 * Marker type that adds nothing beyond what MetricEvent already declares.
 */
package unnamed

interface ContentMarker3 : MetricEvent
