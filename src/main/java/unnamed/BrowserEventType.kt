/*
 * Lists browser lifecycle events, each printed as its lowercase name, for example "load_start".
 */
package unnamed

import java.util.Locale

enum class BrowserEventType {
    BROWSER_OPEN,
    LOAD_START,
    FIRST_LOAD_FINISH,
    LOAD_FINISH,
    BROWSER_EXIT,
    CLOSE,
    CLOSE_WITH_NO_CLICK_ID_APPENDED;

    override fun toString(): String = name.lowercase(Locale.ENGLISH)
}
