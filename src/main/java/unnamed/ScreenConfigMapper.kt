package unnamed

class ScreenConfigMapper(
    private val flowTypeRepository: StateController
) {

    /**
     * Chooses the status texts, icon and color for a screen. The flow type is read again on every
     * call, so the same screen can map differently once the flow changes.
     */
    fun getScreenConfig(screenType: ApplicationState): StatusViewState {
        return when (screenType) {
            ApplicationState.Profile -> {
                // This inner `when` has no `else`, so it must cover every FlowType; adding a flow
                // type will not compile until every screen below handles it.
                when (flowTypeRepository.getState()) {
                    // Profile is the only screen that sets colorId; both flows use the same color.
                    FlowType.TICKETING -> StatusViewState(
                        mainText = StringResources2.y1,
                        secondaryText = StringResources2.K0,
                        tertiaryText = StringResources2.f,
                        iconId = ResourceIds27.u,
                        colorId = ActionStringIds.j
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        mainText = StringResources2.y1,
                        secondaryText = StringResources2.A0,
                        tertiaryText = StringResources2.f,
                        iconId = ResourceIds27.j,
                        colorId = ActionStringIds.j
                    )
                }
            }

            // The two flows differ only in the icon here, as they also do for PayoutIncomplete and
            // Approved.
            ApplicationState.Submitted -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        mainText = StringResources2.A1,
                        secondaryText = StringResources2.N0,
                        tertiaryText = CommonStrings.m,
                        iconId = ResourceIds27.v
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        mainText = StringResources2.A1,
                        secondaryText = StringResources2.N0,
                        tertiaryText = CommonStrings.m,
                        iconId = ResourceIds27.k
                    )
                }
            }

            // Declined uses different main, secondary and tertiary texts for each flow, not just a
            // different icon.
            ApplicationState.Declined -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        mainText = StringResources2.r1,
                        secondaryText = StringResources2.D0,
                        tertiaryText = StringResources2.g,
                        iconId = ResourceIds27.z
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        mainText = StringResources2.z1,
                        secondaryText = StringResources2.L0,
                        tertiaryText = CommonStrings.m,
                        iconId = ResourceIds27.o
                    )
                }
            }

            ApplicationState.Waitlist -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        mainText = StringResources2.B1,
                        secondaryText = StringResources2.O0,
                        tertiaryText = CommonStrings.m,
                        iconId = ResourceIds27.q
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        mainText = StringResources2.B1,
                        secondaryText = StringResources2.M0,
                        tertiaryText = CommonStrings.m,
                        iconId = ResourceIds27.f
                    )
                }
            }

            // PayoutOnboard is the only screen with a primary button, and both flows use the same
            // button text.
            ApplicationState.PayoutOnboard -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        mainText = StringResources2.v1,
                        secondaryText = StringResources2.H0,
                        tertiaryText = StringResources2.i,
                        primaryButtonText = StringResources2.j,
                        iconId = ResourceIds27.t
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        mainText = StringResources2.w1,
                        secondaryText = StringResources2.I0,
                        tertiaryText = StringResources2.i,
                        primaryButtonText = StringResources2.j,
                        iconId = ResourceIds27.i
                    )
                }
            }

            ApplicationState.PayoutIncomplete -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        mainText = StringResources2.u1,
                        secondaryText = StringResources2.G0,
                        tertiaryText = StringResources2.d,
                        iconId = ResourceIds27.w
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        mainText = StringResources2.u1,
                        secondaryText = StringResources2.G0,
                        tertiaryText = StringResources2.d,
                        iconId = ResourceIds27.l
                    )
                }
            }

            // The flows share the main and secondary texts here but use different tertiary texts.
            ApplicationState.PayoutPending -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        mainText = StringResources2.x1,
                        secondaryText = StringResources2.J0,
                        tertiaryText = CommonStrings.m,
                        iconId = ResourceIds27.w
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        mainText = StringResources2.x1,
                        secondaryText = StringResources2.J0,
                        tertiaryText = CoreStrings.a,
                        iconId = ResourceIds27.l
                    )
                }
            }

            // Screens not listed above fall to the `else` branch, which returns a default
            // StatusViewState with no fields set.
            ApplicationState.Done -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        mainText = StringResources2.s1,
                        secondaryText = StringResources2.E0,
                        tertiaryText = CommonStrings.m,
                        iconId = ResourceIds27.x
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        mainText = StringResources2.t1,
                        secondaryText = StringResources2.F0,
                        tertiaryText = CommonStrings.m,
                        iconId = ResourceIds27.m
                    )
                }
            }

            ApplicationState.Approved -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        mainText = StringResources2.q1,
                        secondaryText = StringResources2.C0,
                        tertiaryText = CommonStrings.m,
                        iconId = ResourceIds27.v
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        mainText = StringResources2.q1,
                        secondaryText = StringResources2.C0,
                        tertiaryText = CommonStrings.m,
                        iconId = ResourceIds27.k
                    )
                }
            }

            else -> StatusViewState()
        }
    }
}
