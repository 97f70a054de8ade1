/*
 * Fetches an AI trend page over GraphQL on the given dispatcher and maps it into a DataResult.
 * getTrend builds a query call from the client, adds a default fetch policy, executes it, and then
 * turns either the GraphQL errors or the nested page data into a Failure or a Success.
 */
package unnamed

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class TrendRepository(
    val client: GraphqlClientProvider,
    val dispatcher: CoroutineContext
) : AiTrendRepository {
    override suspend fun getTrend(trendId: String): DataResult<Trend> {
        return withContext(dispatcher) {
            val store = client.get()
            val trendQuery = AiTrendQuery(trendId)
            val originRequest = GraphqlCall(store, trendQuery)
            // The fetch-policy element is added to the call's existing execution context, so
            // elements already set on the call are kept.
            originRequest.executionContext =
                originRequest.executionContext.plus(FetchPolicyContext(FetchPolicyInterceptor.DEFAULT))
            val response = originRequest.execute()
            val trend = run {
                // Errors take priority over any data that came back: the first error's message
                // becomes the failure message, and the whole error list, as a string, becomes the
                // cause.
                if (response.hasErrors()) {
                    val errors = response.errors
                    val ctx = errors?.firstOrNull()
                    DataResult.Failure(ctx?.message, Throwable(errors.toString()))
                } else {

                    // A null at any step from aiTrend down to page gives a null trend, while a
                    // missing summary, subtitle or topics list becomes null inside the Trend.
                    val trend =
                        (response.data as AiTrendQuery.Data?)?.aiTrend?.result?.trendPage?.page?.let { page ->
                            val header = page.header
                            Trend(
                                TrendHeader(
                                    header.title,
                                    header.subtitle?.text
                                ),
                                page.summary?.let { TrendSummary(it.text) },
                                page.search,
                                page.keywords,
                                page.topics?.map {
                                    TrendTopic(
                                        it.type,
                                        it.entity.name
                                    )
                                }?.let { ImmutableLists.copyOf(it) }
                            )
                        }

                    val headers = response.exception
                    // A response with no errors but no page still fails, with a fixed message and
                    // the response's exception as the cause.
                    if (trend == null) {
                        DataResult.Failure(
                            "No AI Trend Page found.",
                            headers
                        )
                    } else
                        DataResult.Success(trend)
                }
            }
            trend
        }
    }
}
