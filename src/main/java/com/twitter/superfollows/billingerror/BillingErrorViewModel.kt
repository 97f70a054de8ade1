/*
 * MVI view model whose initial state copies the BillingError from its arguments, passing
 * releaseCompletable straight through.
 */
package com.twitter.superfollows.billingerror

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.BillingErrorViewState
import unnamed.CompletableAction
import unnamed.ContentViewResult

/**
 * Nothing as the third type argument means no value of that type can exist.
 */
class BillingErrorViewModel(args: BillingErrorContentViewArgs, releaseCompletable: CompletableAction) :

MviViewModel<BillingErrorViewState, ContentViewResult, Nothing>(
    releaseCompletable = releaseCompletable,
    initialState = BillingErrorViewState(billingError = args.billingError)
)
