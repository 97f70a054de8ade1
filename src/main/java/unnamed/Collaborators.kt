/*
 * Wraps a list of invited collaborators and serializes it as one nullable list through the
 * collaborator serializer. On reading, a null list yields a null Collaborators rather than an
 * empty one, and any null elements are dropped from the result.
 */
package unnamed

import java.io.IOException

data class Collaborators(val result: List<InvitedCollaborator>) {

    object CollaboratorsSerializer : ObjectSerializer2<Collaborators>() {

        @Throws(IOException::class)
        override fun writeValue(output: Output<*>, collaborators: Collaborators) {
            output.writeNullableObject(collaborators.result, CollectionSerializers.listSerializer(InvitedCollaborator.CollaboratorSerializer))
        }

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun readValue(input: Input, versionNumber: Int): Collaborators? {
            val value = input.readNullableObject(CollectionSerializers.listSerializer(InvitedCollaborator.CollaboratorSerializer)) ?: return null
            val values: List<InvitedCollaborator> = value.filterNotNull()
            return Collaborators(values)
        }
    }

    companion object {
        /**
         * Exposes the serializer object as a static field for Java callers.
         */
        @JvmField
        val SERIALIZER: Serializer2<Collaborators> = CollaboratorsSerializer
    }
}
