/*
 * Marker type: items implementing it are Activatable.
 */
package unnamed

interface TimelineItemMarker : Activatable
