/*
 * Turns timeline page and endpoint requests into flow-task requests. The parent factory builds the
 * default request first, and its arguments are then wrapped with the task context's current
 * subtask id and flow token. Both overrides ignore the caller's refresh flags and pass false for
 * both to the parent.
 */
package unnamed

class FlowTaskPageProvider(
    deepLinkProvider: UriResolver2,
    endpointConfig: PageConfig,
    fragmentArgs: PageFragmentArgs,
    referringEventNamespace: EventNameBuilder?,
    private val fragmentRegistry: FragmentRouteMap,
    private val taskContext: TaskContext
) :
    TimelineRequestFactory(
        deepLinkProvider,
        endpointConfig,
        fragmentArgs,
        referringEventNamespace,
        fragmentRegistry
    ) {
    override fun createPageRequest(
        tab: Tab,
        isBottomRefreshable: Boolean,
        isTopRefreshable: Boolean
    ): TabItem {
        // The default item supplies the uri, title, section, event namespace and section name that
        // are copied unchanged into the new item below.
        val defaultTabItem = super.createPageRequest(tab, false, false)
        val baseArgs = defaultTabItem.args as TimelineArgs
        // The registry chooses the fragment arg class registered for FlowTaskArgs, so the tab
        // opens whatever fragment is mapped to that args type.
        val argClass = fragmentRegistry.getFragmentArgClass(
            FlowTaskArgs::class.java
        )
        return TabItem.Builder(defaultTabItem.uri, argClass)
            .withTitle(defaultTabItem.title)
            .withArgs(
                FlowTaskArgs.Builder(
                    baseArgs,
                    taskContext.currentSubtaskId,
                    taskContext.task.flowToken
                )
                    .build()
            )
            .withSection(defaultTabItem.section)
            .withEventNamespace(defaultTabItem.eventNamespace)
            .withSectionName(defaultTabItem.sectionName)
            .build()
    }

    override fun createEndpointRequest(
        timelineId: String?,
        isBottomRefreshable: Boolean,
        isTopRefreshable: Boolean,
        scribeConfig: GraphQlRequest2?
    ): ScribeFragmentArgs {
        return FlowTaskArgs.Builder(
            super.createEndpointRequest(timelineId, false, false, scribeConfig),
            taskContext.currentSubtaskId,
            taskContext.task.flowToken
        ).build() as ScribeFragmentArgs
    }
}
