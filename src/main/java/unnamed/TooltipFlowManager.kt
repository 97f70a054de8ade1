package unnamed

import io.reactivex.Observable

/**
 * Manages a set of [TooltipFlow]s and exposes one stream per flow name.
 */
class TooltipFlowManager(userInfo: Session) {
    /**
     * Built once for this user from TooltipFlowsConfig; the set of flows never changes afterwards.
     */
    private val flows: List<TooltipFlow> = build(userInfo.userIdentifier, TooltipFlowsConfig)
    private val dismissedTooltips = mutableSetOf<SpacesOnboardingTip>()

    /**
     * Each flow's stream() is called once here, and every caller gets that same Observable.
     * associate keeps the last flow when two share a role, so each role must be registered only
     * once.
     */
    private val flowStreams: Map<SessionRole, Observable<SpacesOnboardingTip>> = flows.associate { flow ->
        flow.role() to flow.stream()
    }

    /**
     * Registers one flow per role. A role left out here gets a never-emitting stream from
     * getFlowStream.
     */
    object TooltipFlowsConfig : (TooltipFlowsBuilder) -> Unit {
        override operator fun invoke(tooltipFlows: TooltipFlowsBuilder) {
            tooltipFlows.tooltipFlow(SessionRole.Fleetline, FleetlineTooltips)
            tooltipFlows.tooltipFlow(SessionRole.Participant, ParticipantTooltips)
            tooltipFlows.tooltipFlow(SessionRole.Host, HostTooltips)
            tooltipFlows.tooltipFlow(SessionRole.Cohost, CohostTooltips)
            tooltipFlows.tooltipFlow(SessionRole.Fab, FabTooltips)
        }

        object FleetlineTooltips : (TooltipBuilder) -> Unit {
            override operator fun invoke(tooltipFlow: TooltipBuilder) {
                with(tooltipFlow) {
                    addTooltip(SpacesOnboardingTip.FleetlineFirstTime)
                }
            }
        }

        object ParticipantTooltips : (TooltipBuilder) -> Unit {
            override operator fun invoke(tooltipFlow: TooltipBuilder) {
                with(tooltipFlow) {
                    addTooltip(SpacesOnboardingTip.ParticipantReactions)
                    addTooltip(SpacesOnboardingTip.ParticipantReactionsColorSelector)
                    addTooltip(SpacesOnboardingTip.ParticipantAvatar)
                    addTooltip(SpacesOnboardingTip.ParticipantBrowseTwitter)
                    addTooltip(SpacesOnboardingTip.ParticipantUnmuteMic)
                    addTooltip(SpacesOnboardingTip.ParticipantFindTweets)
                    addTooltip(SpacesOnboardingTip.ParticipantTapToShareTweets)
                    addTooltip(SpacesOnboardingTip.ParticipantTweetFromSpace)
                }
            }
        }

        object HostTooltips : (TooltipBuilder) -> Unit {
            override operator fun invoke(tooltipFlow: TooltipBuilder) {
                with(tooltipFlow) {
                    addTooltip(SpacesOnboardingTip.HostAddCohostsGuestManagement)
                    addTooltip(SpacesOnboardingTip.HostGetMorePeopleToJoin)
                    addTooltip(SpacesOnboardingTip.HostTapAvatarToInviteToSpeak)
                    addTooltip(SpacesOnboardingTip.HostFindTweetsToShare)
                    addTooltip(SpacesOnboardingTip.HostTapToShareTweets)
                    addTooltip(SpacesOnboardingTip.HostQuickViewSpeakerRequests)
                    addTooltip(SpacesOnboardingTip.HostAddRemoveSpeakers)
                    addTooltip(SpacesOnboardingTip.HostTweetFromSpace)
                }
            }
        }

        object CohostTooltips : (TooltipBuilder) -> Unit {
            override operator fun invoke(tooltipFlow: TooltipBuilder) {
                with(tooltipFlow) {
                    addTooltip(SpacesOnboardingTip.CohostGetMorePeopleToJoin)
                    addTooltip(SpacesOnboardingTip.CohostTapAvatarToInviteToSpeak)
                    addTooltip(SpacesOnboardingTip.CohostFindTweetsToShare)
                    addTooltip(SpacesOnboardingTip.CohostTapToShareTweets)
                    addTooltip(SpacesOnboardingTip.CohostQuickViewSpeakerRequests)
                    addTooltip(SpacesOnboardingTip.CohostAddRemoveSpeakers)
                    addTooltip(SpacesOnboardingTip.CohostTweetFromSpace)
                }
            }
        }

        object FabTooltips : (TooltipBuilder) -> Unit {
            override operator fun invoke(tooltipFlow: TooltipBuilder) {
                with(tooltipFlow) {
                    addTooltip(SpacesOnboardingTip.FabStartYourSpace)
                }
            }
        }
    }

    /**
     * Finds the flow that contains the given tooltip
     */
    fun findFlow(tooltipName: SpacesOnboardingTip): TooltipFlow? {
        // If a tooltip appears in more than one flow, the first match is returned; null when no
        // flow contains it.
        return flows.find { flow ->
            flow.triggers().any { it.tooltip() == tooltipName }
        }
    }

    /**
     * Returns false if the tooltip was recorded before, else true if it is active in any flow; records it when found
     */
    fun shouldShowTooltip(tooltipName: SpacesOnboardingTip): Boolean {
        // A tooltip recorded earlier, by a true result or by dismissTooltip, returns false without
        // checking triggers again.
        if (dismissedTooltips.contains(tooltipName)) return false

        val shouldShow = flows.any { flow ->
            flow.triggers()
                .any { it.tooltip() == tooltipName && it.isActive() }
        }
        // Only a true result is recorded, so a tooltip whose trigger is inactive is checked again
        // on the next call.
        if (shouldShow) {
            dismissedTooltips.add(tooltipName)
        }
        return shouldShow
    }

    /**
     * Gets the stream for a specific flow, or a stream that never emits
     */
    fun getFlowStream(flowName: SessionRole): Observable<SpacesOnboardingTip> = flowStreams[flowName] ?: Observable.never()

    /* Marks the tooltip as shown in every flow */
    fun onTooltipShown(tooltipName: SpacesOnboardingTip) {
        // Every flow is told, including flows that have no trigger for this tooltip.
        flows.forEach { flow -> flow.markShown(tooltipName) }
    }

    /* Records the tooltip and marks it dismissed in every flow */
    fun dismissTooltip(tooltipName: SpacesOnboardingTip) {
        // Recorded before the flows are updated, so shouldShowTooltip returns false for this
        // tooltip from now on.
        dismissedTooltips.add(tooltipName)
        flows.forEach { flow -> flow.markDismissed(tooltipName) }
    }
}
