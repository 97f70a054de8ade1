/*
 * Tip jar UI state: an optional original profile, a profile, enabled services and an overlay flag.
 */
package unnamed

import com.twitter.tipjar.TipJarFields

data class TipJarViewState(
    val originalProfile: TipJarProfile? = null,
    val profile: TipJarProfile = TipJarProfile(),
    val enabledServices: Set<TipJarFields> = setOf(),
    val showOverlay: Boolean = false
) : UiState
