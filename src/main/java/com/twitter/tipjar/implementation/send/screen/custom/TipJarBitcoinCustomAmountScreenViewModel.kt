/*
 * Holds the state of a tip amount keypad that accepts input in USD or in a cryptocurrency
 * denomination, and turns keyboard intents into state changes and send-sheet events. Characters
 * are filtered in q and then routed to appendSatoshiDigit or appendUsdDigit according to the
 * current denomination. Those paths and deleteLastDigit end in validateAmount, which recomputes
 * canComplete from the bounds in args. Unit events from CurrencyUnitStore can arrive at any time,
 * and Delete submits the amount.
 */
package com.twitter.tipjar.implementation.send.screen.custom

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.AnalyticsLogger
import unnamed.CurrencyUnitStore
import unnamed.Denomination
import unnamed.KeyboardEvent
import unnamed.TipJarAmountOutcome
import unnamed.ReleaseCompletable
import unnamed.TipEvent
import unnamed.TipJarArguments
import unnamed.TipJarBitcoinCustomAmountScreenState
import unnamed.TipJarSendSheetEvent
import unnamed.TipJarSendSheetEventDispatcher
import unnamed.exhaustive

/**
 * Starts at "0" in USD with the Satoshi unit, and canComplete stays false until validateAmount
 * first runs.
 */
class TipJarBitcoinCustomAmountScreenViewModel(
    private val args: TipJarArguments,
    private val sendSheetEventDispatcher: TipJarSendSheetEventDispatcher,
    private val userReporter: AnalyticsLogger,
    tipJarBitcoinUnitsEventDispatcher: CurrencyUnitStore,
    releaseCompletable: ReleaseCompletable
) : MviViewModel<TipJarBitcoinCustomAmountScreenState, KeyboardEvent, TipJarAmountOutcome>(
    releaseCompletable,
    TipJarBitcoinCustomAmountScreenState("0", Denomination.USD, CurrencyUnitStore.CryptocurrencyUnit.Satoshi, false)
) {

    init {
        // Each event replaces the stored unit. The denomination and text change only if the screen
        // already shows a cryptocurrency, judged by the state before this copy, so in USD the unit
        // is just kept for fillMaxAmount.
        tipJarBitcoinUnitsEventDispatcher.units.Q { event ->
            S {
                copy(
                        denomination = if (denomination.isCryptocurrency) event.denomination else denomination,
                        formattedAmount = if (denomination.isCryptocurrency) formatAmount(event.denomination, args.rate) else formattedAmount,
                        cryptocurrencyUnit = event
                )
            }
        }
    }

    override fun q(intent: KeyboardEvent) {
        super.q(intent)
        when (intent) {
            is KeyboardEvent.CharacterEntered -> {
                // Other characters are dropped without rerunning validateAmount.
                if (!intent.character.isDigit() && intent.character != '.') {
                    return
                }
                U {
                    if (it.denomination.isCryptocurrency) {
                        appendSatoshiDigit(it, intent.character)
                    } else {
                        appendUsdDigit(it, intent.character)
                    }
                }
            }
            is KeyboardEvent.Enter -> {
                U { deleteLastDigit(it) }
            }
            is KeyboardEvent.Clear -> {
                fillMaxAmount()
            }
            is KeyboardEvent.Delete -> {
                U {
                    val amount: Double = if (it.denomination == Denomination.USD) {
                        it.formattedAmount.toDouble()
                    } else {
                        it.formatInCryptocurrencyUnit(args.rate).toDouble()
                    }
                    // Only the analytics figure is scaled: a USD entry of "2.5" is reported as
                    // 250.0, while AmountSelected still carries 2.5.
                    val tipAmount: Double = if (it.denomination == Denomination.USD) {
                        amount * 100
                    } else {
                        amount
                    }
                    userReporter.c(TipEvent.TapOnCustomTipNextButton(tipAmount))
                    sendSheetEventDispatcher.b(TipJarSendSheetEvent.AmountSelected(amount))
                }
            }
            is KeyboardEvent.Dismiss -> {
                sendSheetEventDispatcher.b(TipJarSendSheetEvent.Cancel)
            }
        }.exhaustive
    }

    private fun appendSatoshiDigit(
        state: TipJarBitcoinCustomAmountScreenState,
        character: Char
    ) {
        // With args.minAmount 100 and args.rate 50000, this bound is 0.002.
        val maxAmount = args.minAmount / args.rate
        val nextAmount = TipJarBitcoinCustomAmountScreenState.parseAmount(
                state.formattedAmount + character,
                state.denomination,
                args.rate
        )
        val isInSatoshi = state.cryptocurrencyUnit == CurrencyUnitStore.CryptocurrencyUnit.Satoshi
        when {
            // A second '.', or any '.' while the unit is Satoshi, is refused.
            character == '.' && (state.formattedAmount.contains('.') || isInSatoshi) -> {
                W(TipJarAmountOutcome.Completed)
            }
            state.formattedAmount == "0" && character == '0' -> {
                W(TipJarAmountOutcome.Completed)
            }
            // At most six decimal places
            state.formattedAmount.contains(".") && state.formattedAmount.substringAfter(".", "").length == 6 -> {
                W(TipJarAmountOutcome.Completed)
            }
            // nextAmount already includes the new character, so a keystroke that would pass the
            // bound is refused rather than clamped.
            nextAmount > maxAmount -> {
                W(TipJarAmountOutcome.Completed)
                W(TipJarAmountOutcome.Dismissed)
            }
            else -> {
                // When the text is the initial "0", '.' gives "0." and '7' gives "7"; any other
                // text has the character appended.
                val msg = when {
                    state.formattedAmount != "0" -> state.formattedAmount + character
                    character == '.' -> "0."
                    else -> character.toString()
                }
                S { copy(formattedAmount = msg) }
            }
        }
        validateAmount()
    }

    private fun appendUsdDigit(
        state: TipJarBitcoinCustomAmountScreenState,
        character: Char
    ) {
        when {
            character == '.' && state.formattedAmount.contains('.') -> {
                W(TipJarAmountOutcome.Completed)
            }
            state.formattedAmount == "0" && character == '0' -> {
                W(TipJarAmountOutcome.Completed)
            }
            // At most two decimal places
            state.formattedAmount.contains(".") && state.formattedAmount.substringAfter(".", "").length == 2 -> {
                // The check reads the text before appending, so "12.53" refuses a third decimal
                // digit.
                W(TipJarAmountOutcome.Completed)
            }
            ((state.formattedAmount + character).toFloatOrNull() ?: Float.MAX_VALUE) > args.minAmount -> {
                W(TipJarAmountOutcome.Completed)
                W(TipJarAmountOutcome.Dismissed)
            }
            else -> {
                val msg = when {
                    state.formattedAmount != "0" -> state.formattedAmount + character
                    character == '.' -> "0."
                    else -> character.toString()
                }
                S { copy(formattedAmount = msg) }
            }
        }
        validateAmount()
    }

    private fun deleteLastDigit(state: TipJarBitcoinCustomAmountScreenState) {
        when {
            // "0" has nothing to remove, "7" falls back to "0", and longer text loses its last
            // character, so "12.5" becomes "12.".
            state.formattedAmount == "0" -> W(TipJarAmountOutcome.Completed)
            state.formattedAmount.length == 1 -> S { copy(formattedAmount = "0") }
            else -> S {
                copy(
                        formattedAmount = state.formattedAmount.substring(
                                startIndex = 0,
                                endIndex = state.formattedAmount.length - 1
                        )
                )
            }
        }
        validateAmount()
    }

    private fun fillMaxAmount() {
        S {
            // Swaps the denomination: a cryptocurrency becomes USD, and USD becomes the stored
            // unit's denomination. The text is taken from the state before the swap.
            copy(
                    formattedAmount = formatInCryptocurrencyUnit(args.rate),
                    denomination = if (denomination.isCryptocurrency) {
                        Denomination.USD
                    } else {
                        cryptocurrencyUnit.denomination
                    }
            )
        }
    }

    private fun validateAmount() {
        U {
            val canComplete = if (it.denomination == Denomination.USD) {
                // Unparsable text counts as 0. The range is inclusive and empty if args.maxAmount
                // exceeds args.minAmount.
                val amount = it.formattedAmount.toFloatOrNull() ?: 0f
                amount in args.maxAmount..args.minAmount
            } else {
                // With args.maxAmount 1, args.minAmount 100 and rate 50000, the accepted range is
                // 0.00002 to 0.002.
                val satoshi = it.getBitcoinAmount(args.rate)
                satoshi in (args.maxAmount / args.rate)..(args.minAmount / args.rate)
            }
            S { copy(canComplete = canComplete) }
        }
    }

}
