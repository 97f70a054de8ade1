/*
 * Immutable view state carrying the sample text for a page header.
 */
package unnamed

data class SamplePageHeaderViewState(val sampleText: String) : EmptyMarker18
