/*
 * Models the states of a broadcast as a closed set: nine singleton states plus GoLiveToGroup,
 * which carries a group name. Only Live and GoLiveToGroup set isBroadcastEnabled to true.
 */
package unnamed

/**
 * States of a broadcast.
 */
sealed class GoLiveState(
    /**
     * @return true when broadcasting is enabled in the current [GoLiveState].
     */
    open val isBroadcastEnabled: Boolean) {

    object Live : GoLiveState(true)

    object Ended : GoLiveState(false)

    object Starting : GoLiveState(false)

    object Ending : GoLiveState(false)

    object Idle : GoLiveState(false)

    object Scheduled : GoLiveState(false)

    object Canceled : GoLiveState(false)

    object Paused : GoLiveState(false)

    object Failed : GoLiveState(false)

    /**
     * equals and hashCode use only groupName, so two instances with the same name are equal.
     */
    class GoLiveToGroup(val groupName: String) : GoLiveState(true) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoLiveToGroup) return false
            if (groupName != other.groupName) return false
            return true
        }

        override fun hashCode(): Int {
            return groupName.hashCode()
        }

        override fun toString(): String {
            return "GoLiveToGroup(groupName=$groupName)"
        }
    }
}
