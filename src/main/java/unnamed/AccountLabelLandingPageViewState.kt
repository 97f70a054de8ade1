/*
 * Immutable view state pairing an opt-in label kind with its list of items.
 */
package unnamed

data class AccountLabelLandingPageViewState(
    val optInAccountType: LabelKind,
    val items: List<ListItem>
) : ViewState2
