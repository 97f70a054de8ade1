/*
 * Interface defaults: a config built from two string resources, and a limit read from the tab
 * arguments.
 */
package unnamed

interface SpanProvider {
    fun createDefaultConfig(): ArgumentResult = ArgumentResult.ViewConfigurationBuilder()
        .primaryText(StringResolver.fromRes(R.string.string_top5))
        .secondaryText(StringResolver.fromRes(R.string.resource_redo))
        .build()

    fun getDefaultLimit(args: PagedTabArgs): Int = args.limit()
}
