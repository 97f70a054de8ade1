/*
 * Wraps a subtask header, which its serializer writes and reads through the header's own
 * serializer.
 */
package unnamed

import java.io.IOException

data class OcfPrimaryChoiceSelection(
    val header: OcfSubtaskHeader
) {

    object Serializer : ObjectSerializer<OcfPrimaryChoiceSelection>() {

        @Throws(IOException::class, ClassNotFoundException::class)
        override fun deserializeObject(input: ObjectInput2, versionNumber: Int): OcfPrimaryChoiceSelection {
            // The header is non-null in this type, so reading requires a stored value.
            return OcfPrimaryChoiceSelection(header = input.readNotNullObject(OcfSubtaskHeader.OcfSubtaskHeaderSerializer))
        }

        @Throws(IOException::class)
        override fun serializeObject(output: ObjectOutput2<out ObjectOutput2<*>>, selection: OcfPrimaryChoiceSelection) {
            output.writeNullableObject(selection.header, OcfSubtaskHeader.OcfSubtaskHeaderSerializer)
        }
    }
}
