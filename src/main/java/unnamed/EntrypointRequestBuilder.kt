/*
 * Builds fragment args whose fragment is a new SheetDialogHost, and setEntrypoint returns the same
 * builder for chaining.
 */
package unnamed

class EntrypointRequestBuilder :
    IdFragmentArgs.Builder<Any, EntrypointRequestBuilder>(382359) {
    override fun createFragment(): ActionSheet3 {
        return SheetDialogHost()
    }

    fun setEntrypoint(entrypoint: GiftSelectionState): EntrypointRequestBuilder {
        return this
    }
}
