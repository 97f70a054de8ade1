/*
 * Checks the watch builder's handlers: each runs on the first update and afterwards only when its
 * own property differs from the previous state.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class StateWatcherTest {

    data class State(val title: String, val count: Int)

    @Test
    fun handlersRunOnlyWhenTheirPropertiesChange() {
        val titles = mutableListOf<String>()
        val counts = mutableListOf<Int>()
        val watcher = watch<State> {
            onChange(State::title) { titles += it.title }
            distinct(State::count) { counts += count }
        }

        watcher.update(State("a", 1))
        watcher.update(State("a", 2))
        watcher.update(State("b", 2))

        /**
         * Titles a, a, b give two runs, and counts 1, 2, 2 give two as well.
         */
        assertEquals(listOf("a", "b"), titles)
        assertEquals(listOf(1, 2), counts)
    }
}
