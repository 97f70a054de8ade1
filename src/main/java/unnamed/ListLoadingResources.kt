package unnamed

/**
 * The list screens' loading indicator, by resource id: the stub layout that a list shows while
 * its first page loads.
 */
object ListLoadingResources {
    @JvmField
    val listLoadingIndicatorStub: Int = R.layout.list_loading_indicator_stub
}
