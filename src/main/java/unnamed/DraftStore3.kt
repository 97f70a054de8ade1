/*
 * Contract for reading per-draft modified and synced values, deleting drafts and adding draft ids
 * for a user.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

interface DraftStore3 {
    fun getLastModified(draftId: Long): Long

    fun deleteDraft(draftId: Long)

    fun addDraftsForUser(userId: UserIdentifier, draftList: List<Long>)

    fun getSyncedAt(draftId: Long): Long

}
