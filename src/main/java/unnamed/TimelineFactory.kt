/*
 * Turns a timeline subtask into fragment arguments and picks how the timeline loads. When a source
 * URL exists it becomes an endpoint request, which takes priority over a GraphQL query. If neither
 * exists an error is reported. The nonce is appended to the timeline tag, so different nonces give
 * different tags.
 */
package unnamed

import android.net.Uri

internal object TimelineFactory {
    private fun createTimelineQuery(
        timelineQuery: TimelineQuery
    ): GraphQlQuery {
        return GraphQlQuery.Builder()
            .setOperationName("timeline_by_id_query")
            .setResponsePath("timeline_response", "timeline")
            .setVariables(
                mapOf("id" to timelineQuery.id, "context" to timelineQuery.context)
            )
            .build()
    }

    private fun createEndpointOptions(
        url: String,
        endpointOptionsBuilder: EndpointOptions.Builder = EndpointOptions.Builder()
    ): EndpointRequest {
        return EndpointRequest.Builder().apply {
            val uri = Uri.parse(url)
            // The query string is removed from the URL and carried separately. For example,
            // ?a=1&b=2 is dropped from the URL and a→1, b→2 go into QueryParameters.
            setUrl(uri.buildUpon().clearQuery().toString())
            setEndpointOptions(
                endpointOptionsBuilder
                    .setQueryParameters(
                        QueryParameters(uri.queryParameterNames.associateWith { uri.getQueryParameter(it) })
                    )
                    .build()
            )
        }.build()
    }

    fun createTimeline(
        properties: TimelineSubtask,
        nonce: Long
    ): ScribeFragmentArgs {
        val query = properties.timelineQuery?.let { createTimelineQuery(it) }
        val options = properties.timelineSource?.let { createEndpointOptions(it) }

        return ScribeFragmentArgs.Builder(null)
            .setRefreshOnResume(false)
            .setLoadFromNetwork(true)
            .setTitle(properties.baseProperties.header?.title)
            .setScribeParams(properties.scribeConfig?.params)
            .setTimelineTag("${properties.timelineQuery?.id ?: "GenericOcfTimeline"}$nonce")
            .apply {
                if (options != null) {
                    setEndpointRequest(options)
                } else if (query != null) {
                    setGraphQlQuery(query)
                } else {
                    // After reporting, the arguments are still built and returned, with no data
                    // source set.
                    ErrorReporter.report(
                        IllegalArgumentException(
                            "Insufficient information to build Generic OCF timeline."
                        )
                    )
                }
            }
            .build()
    }
}
