/*
 * Holds a TipJarProfile, which defaults to a newly constructed one.
 */
package unnamed

data class EditTipJarViewState(val profile: TipJarProfile = TipJarProfile()) : EmptyMarker18
