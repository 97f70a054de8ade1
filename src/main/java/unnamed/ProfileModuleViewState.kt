/*
 * View state with one display module type, defaulting to CardLinkType.NONE.
 */
package unnamed

data class ProfileModuleViewState(val displayModuleType: CardLinkType = CardLinkType.NONE) : ViewState
