/*
 * Holds the optional results of approving and denying a community join request. Its serializer
 * writes both as nullable fields and reads them back in the same order.
 */
package unnamed

data class CommunityJoinRequestActions (
    val joinRequestApproveActionResult: CommunityJoinApproveResult?,
    val joinRequestDenyActionResult: CommunityJoinDenyResult?,
) {
    companion object {
        @JvmField
        val serializer = Serializer()
    }

    class Serializer: ObjectSerializer<CommunityJoinRequestActions>() {
        /**
         * The write order, approve then deny, must match deserialize, or stored data is read into
         * the wrong fields.
         */
        override fun serialize(output: Output<*>, actions: CommunityJoinRequestActions) {
            output.writeNullable(actions.joinRequestApproveActionResult, CommunityJoinApproveResult.serializer)
            output.writeNullable(actions.joinRequestDenyActionResult, CommunityJoinDenyResult.serializer)
        }

        /**
         * versionNumber is ignored, so every stored version is read with the same two-field
         * layout.
         */
        override fun deserialize(input: Input, versionNumber: Int) = CommunityJoinRequestActions(
            joinRequestApproveActionResult = input.readNullable(CommunityJoinApproveResult.serializer),
            joinRequestDenyActionResult = input.readNullable(CommunityJoinDenyResult.serializer)
        )
    }
}
