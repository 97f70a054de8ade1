/*
 * Drives a topic search for onboarding. search pushes each query into searchQueries, and
 * observeTopics subscribes a chain over those queries that is given the work and main schedulers
 * and fetchTopics, and hands every result to the listener.
 */
package unnamed

import com.twitter.model.json.onboarding.ocf.subtasks.input.JsonFetchTopicsRequestInput
import io.reactivex.Scheduler

// Controller to manage the rx chain and state based on user events for the
// topics search view presented in Onboarding
class TopicsSearchController(
    private val fetchTopicsDataSource: DataSource<JsonFetchTopicsRequestInput, Result8<TopicsRequest, EntityList>>,
    private val taskContext: TaskContext,
    private val workScheduler: Scheduler,
    private val mainScheduler: Scheduler
) {
    private val searchQueries = nst.j0<String>()
    private val disposables = qae()
    fun search(query: String?) {
        searchQueries.onNext(query)
    }

    /**
     * Each call adds a new subscription to disposables, which dispose then releases. Calling this
     * twice attaches a second chain to the same queries.
     */
    fun observeTopics(listener: ProgressListener3<Result8<TopicsRequest, EntityList>>) {
        disposables.c(
            searchQueries.I()
                .E(workScheduler, false, 1)
                .a0(this::fetchTopics)
                .D(mainScheduler)
                .S { topics ->
                    listener.onEvent(topics)
                }
        )
    }

    fun dispose() {
        disposables.a()
    }

    /**
     * Builds the request from the task's current subtask id and flow token, with the query as the
     * keyword and categories left out.
     */
    private fun fetchTopics(searchQuery: String): rst<Result8<TopicsRequest, EntityList>> {
        return fetchTopicsDataSource.load(
            JsonFetchTopicsRequestInput()
                .setSubtaskId(taskContext.currentSubtaskId)
                .setFlowToken(taskContext.task.flowToken)
                .setKeyword(searchQuery)
                .setIncludeCategories(false))
            .l0()
    }
}
