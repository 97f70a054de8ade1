/*
 * Property reference that reads a Preview state's composition, used as the watch key.
 */
package unnamed

internal val CompositionGetter = MediaViewState.Preview::composition
