/*
 * Holds one default key-event handler, fetched once and exposed statically to Java.
 */
package unnamed

object ServiceHolder2 {
    @JvmStatic
    val service: KeyEventHandler3 = KeyboardShortcutMapper.getDefaultHandler()
}
