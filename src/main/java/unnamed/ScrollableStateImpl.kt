/*
 * Turns a delta callback into a Scrollable. Scroll blocks started by scroll run one at a time
 * through the mutex at the given priority, and each delta they dispatch goes to onDelta. An
 * observable flag is true only while a block runs.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

class ScrollableStateImpl(val onDelta: (Float) -> Float) : Scrollable {
  private val scrollDeltaConsumer =
      object : ScrollDeltaConsumer {
        // Returns whatever onDelta reports as consumed.
        override fun dispatchRawDelta(distance: Float): Float {
          return onDelta(distance)
        }
      }

  /**
   * Guards the scroll operations started through [scroll].
   */
  private val mutatorMutex = MutatorMutex()

  /**
   * Indicates whether a scroll operation is ongoing.
   */
  private val scrollInProgress: MutableState<Boolean> = mutableStateOf(false)

  override suspend fun scroll(
      scrollPriority: InputMode,
      block: suspend ScrollDeltaConsumer.() -> Unit
  ) {
    coroutineScope {
      mutatorMutex.mutateWith(scrollDeltaConsumer, scrollPriority) {
        scrollInProgress.value = true
        // The finally block clears the flag even when the block throws or is cancelled, so it
        // cannot stay true.
        try {
          this.block()
        } finally {
          scrollInProgress.value = false
        }
      }
    }
  }

  /**
   * Reports the in-progress flag, so it is true only while a scroll block is running.
   */
  override fun canScroll(): Boolean {
    return scrollInProgress.value
  }

  /**
   * Calls onDelta directly, outside the mutex, so it does not wait for or cancel a running scroll
   * block.
   */
  override fun scrollBy(delta: Float): Float {
    return onDelta(delta)
  }
}
