/*
 * Declares the data operations for user lists: reading them once or as streams that may be
 * refreshed from the server, clearing the cache, editing and deleting lists, adding and removing
 * members, and reordering. It also covers reading and toggling a list's pin state and setting
 * whether lists are editable. Pin state is modelled by ListPinState.
 */
package unnamed

import android.content.Context
import io.reactivex.Observable

interface ListRepository2 {
    val lists: Single<List<TwitterList>>
    val listsWithStatus: Single<Optional<List<TwitterList>>>
    fun observeLists(): Observable<List<TwitterList>>
    fun observeListsFromServer(
        updateFromServer: Boolean
    ): Observable<List<TwitterList>>

    fun clearCache()
    fun removeList(list: TwitterList)
    fun updateList(twitterList: TwitterList)
    fun deleteList(listId: Long)
    fun addMember(
        listId: TwitterList,
        userToAddId: TwitterUser,
        context: Context
    ): Single<TwitterList>

    fun removeMemberFromList(
        listId: Long,
        userToRemove: TwitterUser,
        context: Context
    ): Single<TwitterList>
    
    fun reorderLists(
        listIdsSortedByPosition: List<String>
    ): Single<Boolean>
    
    fun getPinState(listId: Long): Single<ListPinState>
    fun setEditable(editable: Boolean)
    fun isListPinned(list: TwitterList): Single<Boolean>
    fun togglePin(list: TwitterList): Single<Boolean>
    
    /**
     * Loading, Empty and Failed are singletons, and only Pinned and Unpinned carry the editable
     * flag.
     */
    sealed class ListPinState {
        object Loading : ListPinState()
        object Empty : ListPinState()
        object Failed : ListPinState()
        
        data class Pinned(val editable: Boolean): ListPinState()
        data class Unpinned(val editable: Boolean): ListPinState()
    }
}
