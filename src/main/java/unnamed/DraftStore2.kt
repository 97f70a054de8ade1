/*
 * Holds drafts in memory by id; saving an existing id replaces its message.
 */
package unnamed

class DraftStore2 : DraftRepository {
    private val drafts: MutableMap<Long, ResultSource> = LinkedHashMap()

    override fun deleteDraft(draftId: Long) {
        drafts.remove(draftId)
    }

    override fun saveDraft(draftId: Long, msg: ResultSource) {
        drafts[draftId] = msg
    }

    /**
     * Unknown or deleted ids return null.
     */
    override fun getDraft(draftId: Long): ResultSource? {
        return drafts[draftId]
    }
}
