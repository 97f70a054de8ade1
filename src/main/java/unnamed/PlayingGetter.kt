/*
 * Property reference that reads a Preview state's playing flag, used as the watch key.
 */
package unnamed

internal val PlayingGetter = MediaViewState.Preview::playing
