/*
 * A BehaviorValue specialised to TimelineOrder that adds no members of its own.
 */
package unnamed

class TimelineOrderValue : BehaviorValue<TimelineOrder>()
