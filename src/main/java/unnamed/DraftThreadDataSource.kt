/*
 * Declares a closeable source of draft lists that leave out one draft and one thread, with
 * listening started and stopped per conversation item.
 */
package unnamed

import java.io.Closeable

interface DraftThreadDataSource: Closeable {
    fun observeDraftsExcluding(excludedDraftId: Long, excludedThreadId: Long): io.reactivex.Observable<List<Draft>>
    fun startListening(conversationItemId: Long)
    fun stopListening(conversationItemId: Long)
}
