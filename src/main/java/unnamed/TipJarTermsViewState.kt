/*
 * View state holding list items, empty by default, plus a status bar colour.
 */
package unnamed

data class TipJarTermsViewState(
    val items: List<ListItem> = emptyList(),
    val statusBarColor: Int = ColorIds2.C,
) : ViewState
