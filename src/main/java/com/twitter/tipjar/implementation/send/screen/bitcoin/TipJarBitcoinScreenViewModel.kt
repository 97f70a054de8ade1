/*
 * Drives the bitcoin tip-amount screen as an MVI view model whose initial state takes the exchange
 * rate from the arguments. Intents registered through weaver update that state, and each decision
 * leaves the screen as a TipJarSheetEvent on the shared dispatcher, usually with an analytics
 * event. Selecting an amount item sets isValidated, which gates Note navigation, while Back needs
 * only selectedItem.
 */
package com.twitter.tipjar.implementation.send.screen.bitcoin

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.Analytics
import unnamed.AmountChoice
import unnamed.CompletableAction
import unnamed.CurrencyUnitStore
import unnamed.CurrencyUnitStore.CryptocurrencyUnit
import unnamed.IntentProcessorRegistry
import unnamed.TipEvent
import unnamed.TipJarAmountItem
import unnamed.TipJarArguments
import unnamed.TipJarBitcoinAction
import unnamed.TipJarBitcoinScreenNavigationEvent
import unnamed.TipJarBitcoinScreenState
import unnamed.TipJarCustomGridItem
import unnamed.TipJarEventDispatcher
import unnamed.TipJarSheetEvent
import unnamed.TipJarSheetEvent.AmountChanged
import unnamed.TipJarSheetEvent.AmountChoiceSelected
import unnamed.TipJarSheetEvent.Cancel
import unnamed.TipJars
import unnamed.exhaustive
import unnamed.weaver

class TipJarBitcoinScreenViewModel(
    args: TipJarArguments,
    private val eventDispatcher: TipJarEventDispatcher,
    private val userReporter: Analytics,
    private val bitcoinUnitsEventDispatcher: CurrencyUnitStore,
    releaseCompletable: CompletableAction) : MviViewModel<TipJarBitcoinScreenState, TipJarBitcoinScreenNavigationEvent, Any>(
                            releaseCompletable,
                            TipJarBitcoinScreenState(args.rate)) {

    init {

        // The unit store is set to Satoshi each time the view model is created.
        bitcoinUnitsEventDispatcher.selectUnit(CryptocurrencyUnit.Satoshi)

        // Only dispatcher events accepted by isToggleBitcoinEvent pass the filter, and each one
        // flips the mode below.
        val toggles = eventDispatcher.events.filter { isToggleBitcoinEvent(it) }

        toggles.observe {
            // copy evaluates its arguments against the current state, so the items are built from
            // the mode value before it is negated.
            setState { copy(
                    items = TipJars.createTipAmounts(bitcoinExchangeRate, isCurrentModeBitcoin),
                    isCurrentModeBitcoin = !isCurrentModeBitcoin)
            }
        }

    }

    override val intents: IntentProcessorRegistry<TipJarBitcoinScreenNavigationEvent> by weaver {
        registerProcessor(TipJarBitcoinScreenNavigationEvent.ItemClicked::class) { handleAction(it.item) }

        registerProcessor(TipJarBitcoinScreenNavigationEvent.Back::class) {
            // Nothing happens without a selected item; otherwise an amount of 0.5, for example,
            // logs 50.0 and dispatches AmountChanged(0.5).
            withState { state ->
                state.selectedItem?.let { item ->
                    val d = item.amount.toDouble()
                    userReporter.log(TipEvent.TapOnNextButton(100 * d))
                    eventDispatcher.dispatch(AmountChanged(d))
                }
            }
        }

        registerProcessor(TipJarBitcoinScreenNavigationEvent.Reset::class) {
            eventDispatcher.dispatch(Cancel)
        }

        registerProcessor(TipJarBitcoinScreenNavigationEvent.NavigatedTo::class) {
            when (it.screen) {
                // Note is forwarded only after an amount item has validated the state; a custom
                // grid item clears that flag again.
                AmountChoice.Note -> withState { state ->
                    if (state.isValidated) {
                        eventDispatcher.dispatch(AmountChoiceSelected(it.screen))
                    }
                }
                // Providers logs an Open event before dispatching, like the remaining choices.
                AmountChoice.Providers -> {
                    userReporter.log(TipEvent.Open)
                    emitAmountChoice(it.screen)
                }
                else -> emitAmountChoice(it.screen)
            }
        }

        registerProcessor(TipJarBitcoinScreenNavigationEvent.Dismissed::class) {
            withState {
                userReporter.log(TipEvent.TapOnSatBTCButton(!it.isCurrentModeBitcoin))
                // The selected unit is the opposite of the current mode: Bitcoin mode selects
                // Satoshi and vice versa, and the logged flag is the mode being switched to.
                bitcoinUnitsEventDispatcher.selectUnit(if(it.isCurrentModeBitcoin) CryptocurrencyUnit.Satoshi else CryptocurrencyUnit.Bitcoin)
            }
            setState { copy(
                    items = TipJars.createTipAmounts(bitcoinExchangeRate, isCurrentModeBitcoin),
                    isCurrentModeBitcoin = !isCurrentModeBitcoin)
            }
        }


    }

    private fun isToggleBitcoinEvent(event: TipJarSheetEvent): Boolean {
        return false
    }

    /**
     * Amount items become the selection and mark the state valid; the custom grid item logs Close,
     * clears validation and requests the custom amount screen without touching selectedItem.
     */
    private fun handleAction(action: TipJarBitcoinAction) {
        exhaustive(
            when(action) {
                is TipJarAmountItem -> setState { copy(selectedItem = action, isValidated = true) }
                is TipJarCustomGridItem -> {
                    userReporter.log(TipEvent.Close)
                    setState { copy(isValidated = false) }
                    eventDispatcher.dispatch(AmountChoiceSelected(AmountChoice.CustomAmount))
                }

            }
        )
    }

    /**
     * NavigatedTo uses this for every choice other than Note, which dispatches only when the state
     * is valid.
     */
    private fun emitAmountChoice(choice: AmountChoice) {
        eventDispatcher.dispatch(AmountChoiceSelected(choice))
    }

    companion object
}
