/*
 * Activity args that wrap a URT endpoint. Equality and the hash code depend only on that endpoint,
 * so two instances built from equal endpoints compare equal and hash alike.
 */
package unnamed

class NotificationsDeviceFollowArgs(private val urtEndpoint: UrtEndpoint) : ActivityArgs(urtEndpoint) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsDeviceFollowArgs) return false

        if (urtEndpoint != other.urtEndpoint) return false

        return true
    }

    override fun hashCode(): Int {
        return urtEndpoint.hashCode()
    }

    override fun toString(): String {
        return "NotificationsDeviceFollowActivityArgs(urtEndpoint=$urtEndpoint)"
    }

}
