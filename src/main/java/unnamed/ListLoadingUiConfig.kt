/*
 * Holds the layout resource for a list's loading view, with a default.
 */
package unnamed

data class ListLoadingUiConfig(
    val loadingViewResId: Int = ListLoadingResources.listLoadingIndicatorStub
)
