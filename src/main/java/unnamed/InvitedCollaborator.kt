package unnamed

import java.io.IOException

/**
 * A user invited to author a post together with its author, and where the invitation stands.
 */
data class InvitedCollaborator(val status: ApprovalStatus?, val user: TwitterUser?) {

    /**
     * Writes the status and then the user; reads them back in that order.
     */
    object CollaboratorSerializer : ObjectSerializer2<InvitedCollaborator>() {
        private val statusSerializer: Serializer2<ApprovalStatus> =
            DisplayTypeSerializer.getEnumSerializer(ApprovalStatus::class.java)

        @Throws(IOException::class)
        override fun serialize(output: Output<*>, collaborator: InvitedCollaborator) {
            output.writeObject(collaborator.status, statusSerializer)
            output.writeObject(collaborator.user, TwitterUser.SERIALIZER)
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserialize(input: Input, versionNumber: Int): InvitedCollaborator =
            InvitedCollaborator(input.readObject(statusSerializer), input.readObject(TwitterUser.SERIALIZER))
    }
}
