package unnamed

import java.io.IOException

/**
 * What the viewer may do with invitations to a community: invite others (Enabled), or, having been
 * invited, see the community pinned at a position in their list (Invited).
 */
sealed class CommunityInvites {
    object Enabled : CommunityInvites()

    class Invited(var position: Int) : CommunityInvites()

    companion object {
        @JvmField
        val SERIALIZER: ObjectSerializer2<CommunityInvites> = CommunityInvitesSerializer()

        private const val ENABLED = 0
        private const val INVITED = 1
    }

    private class CommunityInvitesSerializer : ObjectSerializer2<CommunityInvites>() {
        @Throws(IOException::class)
        override fun write(output: Output<*>, invites: CommunityInvites) {
            when (invites) {
                is Enabled -> output.writeInt(ENABLED)
                is Invited -> output.writeInt(INVITED).writeInt(invites.position)
            }
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, version: Int): CommunityInvites =
            when (val kind = input.readInt()) {
                ENABLED -> Enabled
                INVITED -> Invited(input.readInt())
                else -> throw IOException("Unknown community invites kind $kind")
            }
    }
}
