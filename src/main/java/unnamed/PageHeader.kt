/*
 * Models three page header states, two of which carry an optional nav bar.
 */
package unnamed

sealed class PageHeader : ViewState {
    object NoHeader : PageHeader()

    data class EmptyHeader(val pageNavBar: PageNavBar?) : PageHeader()

    data class WithHeader(val pageNavBar: PageNavBar?, val pageHeader: PageHeaderData) : PageHeader()
}
