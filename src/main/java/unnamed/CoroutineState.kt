/*
 * Enumerates three coroutine states: suspended, undecided and resumed.
 */
package unnamed

public enum class CoroutineState {
  COROUTINE_SUSPENDED,
  
  UNDECIDED,
  
  RESUMED
}
