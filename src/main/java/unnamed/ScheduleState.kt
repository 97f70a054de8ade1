/*
 * Fixed set of four states for scheduling: ignored, scheduled, deferred, imminent.
 */
package unnamed

enum class ScheduleState {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
