package unnamed

import java.io.IOException

/**
 * Whether the viewer can join a community: available when no reason stands against it, else the
 * reason that the server gave.
 */
data class CommunityJoinAction(val reason: Reason?) {
    enum class Reason {
        ViewerIsMember,
        ViewerRequestRequired,
        ViewerRequestPending
    }

    fun isAvailable(): Boolean = reason == null

    fun hasReason(reason: Reason): Boolean = this.reason == reason

    companion object {
        @JvmField
        val SERIALIZER: ObjectSerializer2<CommunityJoinAction> = CommunityJoinActionSerializer()
    }

    private class CommunityJoinActionSerializer : ObjectSerializer2<CommunityJoinAction>() {
        @Throws(IOException::class)
        override fun write(output: Output<*>, action: CommunityJoinAction) {
            output.writeString(action.reason?.name)
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, version: Int): CommunityJoinAction =
            CommunityJoinAction(input.readString()?.let { Reason.valueOf(it) })
    }
}
