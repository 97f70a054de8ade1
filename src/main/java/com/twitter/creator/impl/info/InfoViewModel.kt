/*
 * Drives the info screen. Its initial model is the section list that infoModelFactory builds once
 * at construction. Then init starts one creator data request, chosen by the stored flow type, and
 * listens for binder actions. Dismiss and Continue actions become InfoNavigationEvent effects, and
 * Continue also logs an analytics status before routing to the eligibility screen. The flow type
 * is read only once, so changing it later does not trigger another request.
 */
package com.twitter.creator.impl.info

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.creator.impl.eligibility.EligibilityContentViewArgs
import unnamed.AnalyticsLogger
import unnamed.CompletableAction
import unnamed.CreatorApi
import unnamed.EligibilityState
import unnamed.FlowSectionBuilder
import unnamed.FlowType
import unnamed.FlowTypeRepository
import unnamed.InfoBinderActionDispatcher
import unnamed.InfoNavigationEvent
import unnamed.ModelWrapper

class InfoViewModel(
    releaseCompletable: CompletableAction,
    creatorRepository: CreatorApi,
    flowTypeRepository: FlowTypeRepository,
    infoModelFactory: FlowSectionBuilder,
    infoBinderActionDispatcher: InfoBinderActionDispatcher
) : MviViewModel<ModelWrapper, Any, InfoNavigationEvent>(
    releaseCompletable, ModelWrapper(
        newItems = infoModelFactory.buildSections()
    )
) {

    init {
        // load the creator data for the current flow type
        execute(
            when (flowTypeRepository.getState()) {
                // This when is used as an expression, so it must cover every FlowType. A new
                // FlowType value will not compile until it gets a branch here.
                FlowType.TICKETING -> creatorRepository.getSummaries()
                FlowType.SUPER_FOLLOWS -> creatorRepository.getProfileInfo()
            }
        )

        // handle actions coming from the info binder
        listen(infoBinderActionDispatcher.actions()) { action ->
            if (action == InfoBinderActionDispatcher.Action.Dismiss) {
                emitEffect(InfoNavigationEvent.Dismiss)
            } else if (action == InfoBinderActionDispatcher.Action.Continue) {
                // The status is logged before the navigation effect is emitted. Actions other than
                // Dismiss and Continue fall through both checks and are ignored.
                AnalyticsLogger.log(status = EligibilityState.Blocked)
                emitEffect(InfoNavigationEvent.Navigate(args = EligibilityContentViewArgs))
            }
        }
    }
}
