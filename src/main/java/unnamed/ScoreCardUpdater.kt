/*
 * Keeps live score cards current by loading event metadata and merging it into each card's score
 * summary. startScoreCardUpdates picks a start moment from the event state, creates one metadata
 * loader per card and registers it under the CompositeDisposable it returns. It then delivers
 * results to the callback on the main thread. View resume and pause events pause or resume every
 * registered loader; the map and the resumed flag share one lock. An update ends once the event
 * reaches a finished state or its disposable is passed to disposeUpdate.
 */
package unnamed

import com.twitter.model.liveevent.LiveEventConfiguration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import io.reactivex.Scheduler

internal class ScoreCardUpdater(
    private val viewLifecycle: ViewLifecycle,
    private val loaderFactory: LiveEventLoader.Factory,
    private val computationScheduler: Scheduler,
    private val features: FeatureSwitches,
    releaseCompletable: CompletableAction
) {

    /**
     * Maps each card's CompositeDisposable to its loader. Every access to this map, and to the
     * resumed flag, locks on the map itself, so lifecycle callbacks and loader creation see a
     * consistent view.
     */
    private val updateDisposables: MutableMap<CompositeDisposable, LiveEventMetadataLoader> =
        LinkedHashMap()

    /**
     * True between a resume and the next pause. It starts false, so loaders created before the
     * first resume start paused.
     */
    private var resumed = false

    init {
        val resumeDisposable = viewLifecycle.observeResume().subscribe {
            synchronized(updateDisposables) {
                resumed = true
                for ((_, value) in updateDisposables) {
                    value.resume()
                }
            }
        }

        val pauseDisposable = viewLifecycle.observePause().subscribe {
            synchronized(updateDisposables) {
                resumed = false
                for ((_, value) in updateDisposables) {
                    value.pause()
                }
            }
        }

        // Ends only the lifecycle subscriptions when the release completes; registered loaders
        // stay in the map.
        releaseCompletable.onCompleteRun {
            resumeDisposable.dispose()
            pauseDisposable.dispose()
        }
    }

    /**
     * Disposes the card's stream, then drops its loader from the map so later resume and pause
     * events skip it.
     */
    fun disposeUpdate(updateDisposable: CompositeDisposable) {
        updateDisposable.dispose()
        synchronized(updateDisposables) {
            updateDisposables.remove(updateDisposable)
        }
    }

    fun startScoreCardUpdates(
        scoreCard: TileContentScoreCard,
        callback: y97<UpdateResult>
    ): CompositeDisposable {
        val updateDisposable = CompositeDisposable()
        val timerObservable = createScoreUpdateTimer(scoreCard)

        // With no timer (finished states, or a scheduled event without a start time), nothing is
        // subscribed and an empty CompositeDisposable is returned. Results and errors reach the
        // callback on the Android main thread.
        timerObservable?.let {
            val disposable = it
                .flatMap { createUpdateLoader(scoreCard, updateDisposable) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onEventMetadataLoaded(scoreCard, callback, updateDisposable, it) },
                    { onEventMetadataError(callback, it) })

            // Holding the subscription in the returned handle lets the caller, or disposeUpdate,
            // cancel it.
            updateDisposable.add(disposable)
        }

        return updateDisposable
    }

    private fun buildLiveEventConfiguration(eventId: String): LiveEventConfiguration {
        return LiveEventConfiguration.Builder(eventId).build()
    }

    private fun createScoreDataFetcher(): ScoreDataFetcher {
        return ScoreDataFetcher(computationScheduler, features)
    }

    /**
     * A scheduled event waits for its start time: a start 90000 ms ahead fires after 90 s, and a
     * past start gives a negative delay that RxJava treats as zero. An in-progress event fires at
     * once. Any other state yields null.
     */
    private fun createScoreUpdateTimer(scoreCard: TileContentScoreCard): io.reactivex.Observable<Long>? {
        when (scoreCard.scoreEventSummary.scoreEvent.eventState) {
            TaskStatus.Scheduled -> {
                return scoreCard.scoreEventSummary.scoreEvent.startTime?.let {
                    io.reactivex.Observable.timer(
                        it - TimeUtils.currentTimeMillis(),
                        TimeUnit.MILLISECONDS
                    )
                }
            }
            TaskStatus.InProgress -> {
                return io.reactivex.Observable.just(1L)
            }
            else -> return null
        }
    }

    private fun createUpdateLoader(
        scoreCard: TileContentScoreCard,
        updateDisposable: CompositeDisposable
    ): kvq<EventMetadataResult> {

        val scoreEventId = scoreCard.scoreEventSummary.scoreEvent.id
        val loader = LiveEventMetadataLoader(
            loaderFactory.create(
                buildLiveEventConfiguration(
                    scoreEventId
                )
            ), createScoreDataFetcher()
        )

        // Checking resumed and registering inside one locked block keeps a pause or resume from
        // slipping in between, so the new loader's paused state matches the view.
        synchronized(updateDisposables) {
            if (!resumed) {
                loader.pause()
            }

            updateDisposables[updateDisposable] = loader
        }

        return loader.metadataUpdates()
    }

    /**
     * On success the card's own summary object is changed in place, state first and then scores
     * and summary text, and that same object is sent on. An error result is passed on as
     * UpdateResult.Error.
     */
    private fun handleEventMetadata(
        eventMetadataResponse: EventMetadataResult,
        scoreCard: TileContentScoreCard,
        callback: y97<UpdateResult>
    ) {

        when (eventMetadataResponse) {
            is EventMetadataResult.Success -> {
                val eventMetadata = eventMetadataResponse.getMetadata()
                updateEventState(eventMetadata, scoreCard.scoreEventSummary)
                val scoreSummary = mergeParticipantScores(eventMetadata, scoreCard.scoreEventSummary)
                callback.a(UpdateResult.Success(scoreSummary))
            }
            is EventMetadataResult.Error -> {
                callback.a(UpdateResult.Error(eventMetadataResponse.getError()))
            }
        }
    }

    /**
     * Any state other than Scheduled or InProgress counts as finished, for example Completed,
     * Postponed, Cancelled or Invalid.
     */
    private fun isEventFinished(scoreEventState: TaskStatus): Boolean =
        scoreEventState != TaskStatus.Scheduled && scoreEventState != TaskStatus.InProgress

    /**
     * Matches by participant id and splits the score on single spaces. "3 1" sets primary 3 and
     * secondary 1, while "21" sets only primary and leaves secondary as it was. A null score
     * returns false even when the ids match, so the caller keeps looking.
     */
    private fun matchParticipantScore(
        momentParticipantScore: MomentScore.ParticipantScore,
        eventParticipant: ScoreDetails
    ): Boolean {
        if (momentParticipantScore.score != null &&
            momentParticipantScore.participant.id == eventParticipant.id.toLong()
        ) {
            val parts = momentParticipantScore.score.split(" ").toTypedArray()
            when {
                parts.size == 1 -> eventParticipant.primaryScore = parts[0]
                parts.size > 1 -> {
                    eventParticipant.primaryScore = parts[0]
                    eventParticipant.secondaryScore = parts[1]
                }
            }
            return true
        }
        return false
    }

    private fun onEventMetadataError(callback: y97<UpdateResult>, e: Throwable) {
        callback.a(UpdateResult.Error(e))
    }

    /**
     * The finished check runs after handleEventMetadata has applied the new state, so a response
     * reporting COMPLETED ends the update on that same response. An error response leaves the
     * state unchanged.
     */
    private fun onEventMetadataLoaded(
        scoreCard: TileContentScoreCard,
        callback: y97<UpdateResult>,
        updateDisposable: CompositeDisposable,
        eventMetadataResponse: EventMetadataResult
    ) {

        handleEventMetadata(eventMetadataResponse, scoreCard, callback)
        if (isEventFinished(scoreCard.scoreEventSummary.scoreEvent.eventState)) {
            disposeUpdate(updateDisposable)
        }
    }

    /**
     * A missing or unrecognized state string leaves the current state as it is. DELAYED maps to
     * Postponed.
     */
    private fun updateEventState(
        eventMetadata: EventMetadata,
        scoreEventSummary: ScoreEvent2
    ) {
        eventMetadata.sportsInfo?.scoreDetails?.state?.let {
            when (it) {
                "COMPLETED" -> scoreEventSummary.scoreEvent.eventState = TaskStatus.Completed
                "LIVE", "IN PROGRESS" -> scoreEventSummary.scoreEvent.eventState = TaskStatus.InProgress
                "UPCOMING" -> scoreEventSummary.scoreEvent.eventState = TaskStatus.Scheduled
                "DELAYED" -> scoreEventSummary.scoreEvent.eventState = TaskStatus.Postponed
                "CANCELED" -> scoreEventSummary.scoreEvent.eventState = TaskStatus.Cancelled
                "UNDEFINED" -> scoreEventSummary.scoreEvent.eventState = TaskStatus.Invalid
                else -> { // Leave as is
                }
            }
        }
    }

    /**
     * For each event participant, the first moment score with the same id is applied and the inner
     * loop stops. The summary is replaced every time, and becomes null when the metadata has no
     * score details.
     */
    private fun mergeParticipantScores(
        eventMetadata: EventMetadata,
        scoreEventSummary: ScoreEvent2
    ): ScoreEvent2 {

        val scoreDetails = eventMetadata.sportsInfo?.scoreDetails
        val eventScoreParticipants = scoreEventSummary.scoreEvent.participants
        val momentParticipants = scoreDetails?.participantScores

        if (eventScoreParticipants != null && momentParticipants != null) {
            for (eventParticipant in eventScoreParticipants) {
                for (momentParticipant in momentParticipants) {
                    if (matchParticipantScore(
                            momentParticipant,
                            eventParticipant
                        )
                    ) {
                        break
                    }
                }
            }
        }
        scoreEventSummary.scoreEvent.summary = scoreDetails?.getSummary()
        return scoreEventSummary
    }
}
