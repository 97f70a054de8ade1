/*
 * Stores drafts by Long id; getDraft may return null.
 */
package unnamed

interface DraftRepository {

    fun getDraft(draftId: Long): ExecutionResult?
    fun saveDraft(draftId: Long, draft: ExecutionResult)
    fun deleteDraft(draftId: Long)

}
