/*
 * Keeps the search toolbar's query text in state and forwards queries to a dispatcher only once
 * typing pauses. Each QueryInputChanged intent updates state right away and is also pushed into a
 * subject. That subject's stream drops repeated values and debounces on the injected scheduler
 * before it calls the dispatcher. View lifecycle events and the clear intent become one-off
 * effects, not state changes.
 */
package com.twitter.communities.toolbarsearch

import com.twitter.app.arch.mvi.MviViewModel
import java.util.concurrent.TimeUnit
import unnamed.CommunitiesSearchQueryDispatcher
import unnamed.CommunitiesSearchToolbarAction
import unnamed.CommunitiesSearchToolbarIntent
import unnamed.CommunitiesSearchToolbarState
import unnamed.PublishSubject
import unnamed.ReleaseCompletable
import unnamed.Scheduler
import unnamed.ViewLifecycle
import unnamed.bindIntents

class CommunitiesSearchToolbarViewModel(
    private val queryDispatcher: CommunitiesSearchQueryDispatcher,
    debounceScheduler: Scheduler,
    releaseCompletable: ReleaseCompletable,
    viewLifecycle: ViewLifecycle
) : MviViewModel<CommunitiesSearchToolbarState, CommunitiesSearchToolbarIntent, CommunitiesSearchToolbarAction>(
    releaseCompletable,
    initialState = CommunitiesSearchToolbarState()
) {
    /**
     * Carries input intents into the Rx chain built in init; only values pushed after that
     * subscription reach the dispatcher.
     */
    private val queryInputSubject = PublishSubject.create<CommunitiesSearchToolbarIntent.QueryInputChanged>()

    init {
        // Only dispatch a query once the input has settled
        queryInputSubject
            .distinctUntilChanged()
            .debounce(DEBOUNCE_DURATION_MILLIS, TimeUnit.MILLISECONDS, debounceScheduler)
            .subscribeLifecycle { e ->
                queryDispatcher.dispatch(e.query)
            }

        viewLifecycle
            .observeEvents()
            .subscribeLifecycle {
                // The event argument is ignored, so every observed lifecycle event emits
                // ViewShown.
                emitEffect(CommunitiesSearchToolbarAction.ViewShown)
            }
    }

    override val intents by bindIntents {
        onIntent<CommunitiesSearchToolbarIntent.QueryInputChanged> { intent ->
            setState {
                copy(query = intent.query)
            }
            // State takes every keystroke, while the dispatcher sees only the settled value.
            queryInputSubject.onNext(intent)
        }

        onIntent<CommunitiesSearchToolbarIntent.ClearInput> {
            emitEffect(CommunitiesSearchToolbarAction.ClearQuery)
        }
    }

    private companion object {
        /**
         * Typing "a" then "b" within 200 ms and then pausing dispatches only "ab", 200 ms after
         * the last keystroke.
         */
        const val DEBOUNCE_DURATION_MILLIS = 200L
    }
}
