/*
 * Loads a stored feedback action by its row id as a NavigationItem. getFeedbackAction defers the
 * query with Maybe.fromCallable, so no read happens until subscription.
 */
package unnamed

import io.reactivex.Maybe
import io.reactivex.Scheduler

open class FeedbackActionRepository {
    private val modelReader: ModelReader
    private val readScheduler: Scheduler
    private val resultScheduler: Scheduler


    constructor(modelReader: ModelReader, readScheduler: Scheduler, resultScheduler: Scheduler) {
        this.modelReader = modelReader
        this.readScheduler = readScheduler
        this.resultScheduler = resultScheduler
    }


    private fun loadFeedbackActionOnWorker(feedbackActionId: Long): NavigationItem {
        return queryFeedbackAction(feedbackActionId)
    }

    private fun queryFeedbackAction(feedbackActionId: Long): NavigationItem {

        // Builds an equality clause on _id with feedbackActionId as its single bound argument.
        // ModelReader maps the matching FeedbackActionSchema row to a NavigationItem.
        return modelReader.read(
            FeedbackActionSchema::class.java,
            ModelQueryBuilder()
                .where(
                    ContentValueBuilder.equalsClause("_id"),
                    arrayOf<Any>(feedbackActionId)
                )
                .build(),
            NavigationItem::class.java
        )
    }

    /**
     * subscribeOn runs the read on readScheduler. No observeOn is applied, so results arrive on
     * that scheduler unless the caller switches.
     */
    fun getFeedbackAction(feedbackActionId: Long): Maybe<NavigationItem> {
        return Maybe.fromCallable<NavigationItem>
        { loadFeedbackActionOnWorker(feedbackActionId) }
            .subscribeOn(readScheduler)
    }
}
