/*
 * Writes ResourceKey entries as rows through a shared writer inside one transaction. Each row
 * stores the key's rowId as timestamp, its name, and its location serialized with the default
 * avatar type.
 */
package unnamed

internal class AgentProfileWriter(private val writer: Buildable2<Request2.RequestBuilder>) : AgentProfileStore {

    fun writeRow(agentProfile: ResourceKey): Boolean {
        val rowWriter = writer.rowWriter
        with(rowWriter.row) {
            setTimestamp(agentProfile.rowId)
            setName(agentProfile.name)
            setPayload(
                ByteSerializer.serialize(
                    agentProfile.location,
                    AvatarType.DEFAULT
                )
            )
        }
        // Reports success only when the row writer's length is zero or more.
        return rowWriter.length > -1L
    }

    override fun writeAll(agentProfiles: Iterable<ResourceKey>): Boolean {
        return writer.beginTransaction().use { transaction ->
            var isSuccess = true
            for (agentProfile in agentProfiles) {
                // After the first failed row, later entries are skipped, but the loop still runs
                // to the end.
                if (isSuccess) {
                    isSuccess = writeRow(agentProfile = agentProfile)
                }
            }
            // The transaction is committed whatever isSuccess holds; only the Boolean result
            // reports a failed row.
            transaction.commit()
            isSuccess
        }
    }
}
