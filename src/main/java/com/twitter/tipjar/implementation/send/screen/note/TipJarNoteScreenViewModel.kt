/*
 * Turns the tip note screen's actions into tip requests and their result effects. The screen
 * starts from the recipient's screen name and avatar. Its amount comes from dispatcher events and
 * its note from actions. Every send goes through sendTip. sendTip reuses the cached response when
 * the amount and note match, and otherwise calls the repository and caches the new response.
 * Either way, dispatchResultAction turns the response link into a message or an open-URL effect. A
 * Reset event clears the cache, so the next send goes to the repository.
 */
package com.twitter.tipjar.implementation.send.screen.note

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CopyRedirectMode
import unnamed.EventDispatcher
import unnamed.ReleaseCompletable
import unnamed.SubscriptionResult
import unnamed.TipAction
import unnamed.TipEvent
import unnamed.TipJarArguments
import unnamed.TipJarEffect
import unnamed.TipJarNoteEvent
import unnamed.TipJarNoteState
import unnamed.TipJarReporter
import unnamed.TipJarRepository
import unnamed.exhaustive
import unnamed.weaver
import kotlin.math.roundToInt

class TipJarNoteScreenViewModel(
    private val args: TipJarArguments,
    private val eventDispatcher: EventDispatcher,
    private val repository: TipJarRepository,
    private val userReporter: TipJarReporter,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<TipJarNoteState, TipAction, TipJarEffect>(
    releaseCompletable,
    TipJarNoteState(
        user = args.twitterUser.screenName,
        userAvatar = args.twitterUser.profileImageUrl ?: ""
    )
) {

    /**
     * Caches the result of a send-tip call, so that a repeated request with the
     * same amount and note reuses the earlier response.
     */
    data class CachedSendTipResult(
        val response: SubscriptionResult? = null,
        val amount: Double = 0.0,
        val note: String = ""
    )

    /**
     * Its response stays null until the first repository call succeeds. It is replaced after each
     * later fresh response and cleared by Reset.
     */
    var cachedResult: CachedSendTipResult = CachedSendTipResult()

    init {
        /**
         * AmountChanged is the only path in this class that updates tipAmount, which sendTip later
         * reads from state.
         */
        subscribe(eventDispatcher.events) {
            exhaustive(
                when (it) {
                    is TipJarNoteEvent.AmountChanged -> setState { copy(tipAmount = it.amount) }
                    is TipJarNoteEvent.Reset -> {
                        // The response goes back to null, so matchesCachedResult fails and the
                        // next send makes a new request.
                        cachedResult = CachedSendTipResult()
                    }
                    else -> Unit
                }
            )
        }
    }

    override val intents by weaver {
        // Dismissed leaves state and the cache unchanged.
        registerProcessor(TipAction.Dismissed::class) {
            this@TipJarNoteScreenViewModel.userReporter.log(TipEvent.Retry)
            eventDispatcher.send(TipJarNoteEvent.Confirm)
        }
        registerProcessor(TipAction.InitiatedTip::class) {
            // Reading state here gives sendTip the latest tipAmount from the dispatcher.
            withState { state ->
                sendTip(it.note, it.initiateFlow, state)
            }
        }
        registerProcessor(TipAction.SetNote::class) { setState { copy(note = it.note) } }
        registerProcessor(TipAction.ConfirmationClicked::class) {
            // The send is wrapped in an effect rather than run directly, so it happens only when
            // the effect's consumer runs it. It then reads state at that moment and always uses
            // REDIRECT.
            sendEffect(
                TipJarEffect.StrikeEffect {
                    withState { state ->
                        sendTip(it.note, CopyRedirectMode.REDIRECT, state)
                    }
                }
            )
        }
    }

    private fun sendTip(
        note: String,
        initiateFlow: CopyRedirectMode,
        state: TipJarNoteState
    ) {
        if (matchesCachedResult(state.tipAmount, note)) {
            // A hit is only possible when the response is non-null, so the !! holds.
            dispatchResultAction(initiateFlow, cachedResult.response!!)
        } else {
            // The amount is sent in hundredths and rounded to the nearest whole number, so 2.5
            // becomes 250 and 0.999 becomes 100.
            subscribeSingle(
                repository.initiateStrikeTip(
                    args.twitterUser.userIdentifier,
                    (state.tipAmount * 100).roundToInt(),
                    note
                )
            ) {
                // The cache is stored before the effect is dispatched. A repeat of the same amount
                // and note then reuses this response.
                cachedResult = CachedSendTipResult(it, state.tipAmount, note)
                dispatchResultAction(initiateFlow, it)
                // TipSent is sent only for fresh responses, never for cache hits.
                eventDispatcher.send(TipJarNoteEvent.TipSent(it.id))
            }
        }
    }

    /**
     * The amount is compared with exact Double equality, so 2.5 matches 2.50 but not 2.5000001.
     */
    private fun matchesCachedResult(amount: Double, note: String): Boolean {
        return cachedResult.response != null &&
            cachedResult.amount == amount &&
            cachedResult.note == note
    }

    private fun dispatchResultAction(
        initiateFlow: CopyRedirectMode,
        it: SubscriptionResult
    ) {
        // Any other mode dispatches nothing. A fresh response is still cached and still reported
        // as TipSent.
        when (initiateFlow) {
            CopyRedirectMode.COPY -> {
                this@TipJarNoteScreenViewModel.userReporter.log(TipEvent.Dismiss)
                sendEffect(TipJarEffect.ShowMessageEffect(it.link))
            }
            CopyRedirectMode.REDIRECT -> {
                this@TipJarNoteScreenViewModel.userReporter.log(TipEvent.Skip)
                sendEffect(TipJarEffect.OpenUrlEffect(it.link))
            }
            else -> { }
        }
    }
}
