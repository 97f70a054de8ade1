package com.twitter.superfollows.billingerror

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.BillingErrorViewState
import unnamed.CompletableAction

/**
 * The initial state is the billing error passed in args; releaseCompletable is handed unchanged to
 * MviViewModel.
 */
class BillingErrorViewModel(args: BillingErrorContentViewArgs, releaseCompletable: CompletableAction) :

MviViewModel<ContentViewResult, BillingErrorViewState, ContentViewEffect>(
    releaseCompletable = releaseCompletable,
    initialValue = BillingErrorViewState(contentState = args.billingError)
)
