/*
 * Holds a paged list in Compose state and fires the list config's onPageUp and onPageDown
 * callbacks as items near either end are read through getItem. seenIndices records the indices
 * already read so each index is checked only once, and replaceItems clears it when swapping the
 * list. Equality and hashing depend only on the current list.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class PagedListState<T>(initialList: ReadOnlyPagedList<T>) {

  private val itemsState = mutableStateOf(initialList)

  fun getItem(index: Int): T {
    ensureIndexLoaded(index)
    return items[index]
  }

  var items: ReadOnlyPagedList<T>
    get() = itemsState.value as ReadOnlyPagedList<T>
    private set(value) {
      itemsState.value = value
    }

  val loadState: PagedListStates get() = items.states

  fun getSize(): Int = items.size

  fun isEmpty(): Boolean = items.size == 0


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != PagedListState::class.java) return false

    other as PagedListState<*>

    return items == other.items
  }


  override fun hashCode(): Int {
    return items.hashCode()
  }

  private val seenIndices = mutableSetOf<Int>()


  // Fires the paging callbacks the first time an index inside a still unseen prefetch range is read
  private fun ensureIndexLoaded(index: Int) {
    require(index >= 0 && index < items.size) { "Index $index out of 0..${items.size}" }
    if (index in seenIndices) return
    val config = items.config
    val loadState = loadState
    if (loadState.prepend == LoadState.Idle(false)) {
      // With pageUpPrefetchDistance 3, reading index 1 fires onPageUp only if none of 0, 1 and 2
      // were read before.
      notifyIfUnseenInRange(config.onPageUp, index, 0..<config.pageUpPrefetchDistance)
    }
    if (loadState.append == LoadState.Idle(false)) {
      notifyIfUnseenInRange(
        config.onPageDown,
        index,
        (items.size - config.pageDownPrefetchDistance)..items.size - 1,
      )
    }
    seenIndices.add(index)
  }

  private fun notifyIfUnseenInRange(
    callback: () -> Unit, index: Int, range: IntRange,

  ) {
    if (index !in range) return

    // The index is added to seenIndices only after both checks, so each range fires its callback
    // at most once until replaceItems clears the set.
    val wholeRangeUnseen = range.all { it !in seenIndices }
    if (wholeRangeUnseen) callback.invoke()
  }

  fun replaceItems(newItems: ReadOnlyPagedList<T>) {
    seenIndices.clear()
    items = newItems
  }
}
