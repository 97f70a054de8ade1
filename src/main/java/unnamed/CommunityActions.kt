/*
 * Wraps the server's join action for a community and supplies its serializer, which writes and
 * reads that single nested object so a CommunityActions can be stored as bytes and rebuilt.
 */
package unnamed

import java.io.IOException

/**
 * The actions that the viewer can take on a community, as the server gives them.
 */
data class CommunityActions(val joinAction: CommunityJoinAction) {
    companion object {
        @JvmField
        val SERIALIZER: ObjectSerializer2<CommunityActions> = CommunityActionsSerializer()
    }

    private class CommunityActionsSerializer : ObjectSerializer2<CommunityActions>() {
        @Throws(IOException::class)
        override fun write(output: Output<*>, actions: CommunityActions) {
            output.writeObject(actions.joinAction, CommunityJoinAction.SERIALIZER)
        }

        /**
         * Reads back the join action that write stored; the !! throws if it comes back null, since
         * the model requires one.
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        override fun read(input: Input, version: Int): CommunityActions =
            CommunityActions(input.readObject(CommunityJoinAction.SERIALIZER)!!)
    }
}
