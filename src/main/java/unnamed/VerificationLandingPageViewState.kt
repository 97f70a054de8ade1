/*
 * Holds the list items that the verification landing page displays.
 */
package unnamed

data class VerificationLandingPageViewState(val pageItems: List<ListItem>): EmptyMarker18
