/*
 * Holds whether the link module is loading; a new state starts as loading.
 */
package unnamed

data class LinkModuleViewState(val isLoading: Boolean = true) : EmptyMarker18
