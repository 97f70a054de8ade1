/*
 * Drives a repeating display cycle for a broadcast's conversation items. Subscribers to ticks()
 * get an empty value, then the next item after 5000 ms, then an empty value again after 2500 ms,
 * and so on. Items come from a priority queue that is refilled from the latest thread snapshot.
 * The cycle starts only once, and every timer is held in a CompositeDisposable that is disposed
 * when releaseCompletable completes.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.PriorityQueue
import java.util.concurrent.TimeUnit

class SpacebarTicker(
    private val broadcastId: String,
    private val timerFactory: TickerTimer,
    val releaseCompletable: CompletableAction
) {
    /**
     * Set inside a synchronized block and never cleared. Later subscribers join the running cycle
     * and receive the latest value that the BehaviorSubject replays.
     */
    @Volatile
    private var started: kotlin.Boolean = false
    private val dispatcher: BehaviorSubject<NullableOptional<ConversationItem>> =
        BehaviorSubject.create()
    private val disposables: CompositeDisposable
    private val elements: MutableList<ConversationItem> = mutableListOf()
    private val queue: PriorityQueue<ConversationItem> = PriorityQueue()
    fun ticks(): io.reactivex.Observable<NullableOptional<ConversationItem>> =
        dispatcher.doOnSubscribe {
            startEmitting()
        }

    init {
        disposables = CompositeDisposable()
        releaseCompletable
            .onCompleteRun { disposables.dispose() }
    }

    fun updateItems(item: SpacebarFleetThread) {
        synchronized(this) {
            elements.clear()
            elements.addAll(ConversationItem.fromThread(item))
            // Refilling only when the queue is empty lets the current round finish with its old
            // items; new items take effect at the next refill.
            if (queue.isEmpty()) {
                refillQueue()
            }
        }
    }

    private fun startEmitting() {
        synchronized(this) {
            if (!started) {
                started = true
                emitTick(Tick.EmptyTick)
            }
        }
    }

    private fun emitTick(tick: Tick) {
        when (tick) {
            is Tick.EmptyTick -> {
                dispatcher.onNext(NullableOptional.empty())
                // Each tick schedules the next one, so the chain keeps going until disposables is
                // disposed.
                scheduleTick(tick.durationMs, Tick.ElementTick)
            }

            is Tick.ElementTick -> {
                dispatcher.onNext(NullableOptional.of(nextElement()))
                scheduleTick(tick.durationMs, Tick.EmptyTick)
            }
        }
    }

    private fun scheduleTick(
        delayMs: kotlin.Long,
        nextTick: Tick
    ) {
        disposables.add(
            timerFactory.schedule(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    emitTick(nextTick)
                }
        )
    }

    private fun refillQueue(): kotlin.Boolean {
        synchronized(this) {
            queue.clear()
            return queue.addAll(elements)
        }
    }

    private fun nextElement(): ConversationItem {
        synchronized(this) {
            queue.poll()?.let {
                return it
            }
            // When the queue runs out, one TrailingItem is returned and the queue is refilled for
            // the next round. With items A and B, the element ticks show both in priority order,
            // then TrailingItem, then both again. With no elements, every element tick shows
            // TrailingItem.
            refillQueue()
        }
        return ConversationItem.TrailingItem
    }

    fun interface TickerTimer {
        fun schedule(
            delay: kotlin.Long,
            unit: TimeUnit
        ): Single<ConstantFunction>
    }

    private sealed class Tick(val durationMs: kotlin.Long) {
        object EmptyTick : Tick(durationMs = 5000)

        object ElementTick : Tick(durationMs = 2500)
    }
}
