/*
 * Maps an ApplicationState and the current FlowType to the title, message, button, optional second
 * button and image shown on a status screen. The flow type is read afresh from flowTypeRepository
 * on each call, so results follow its current state. Each inner when is an expression with no
 * else, so adding a FlowType value stops compilation until every branch handles it.
 * ApplicationState values that are not listed fall to the else branch and get a StatusViewState
 * built with its defaults.
 */
package unnamed

class ScreenConfigMapper(
    private val flowTypeRepository: FlowTypeRepository
) {

    fun getScreenConfig(screenType: ApplicationState): StatusViewState {
        return when (screenType) {
            // Both flows share title y1 and button f; only the message (K0 or A0) and image (u or
            // j) differ.
            ApplicationState.Profile -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        title = StringResources2.y1,
                        message = StringResources2.K0,
                        button = StringResources2.f,
                        image = ResourceIds27.u,
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        title = StringResources2.y1,
                        message = StringResources2.A0,
                        button = StringResources2.f,
                        image = ResourceIds27.j,
                    )
                }
            }

            // The text is identical for both flows; only the image differs, v for ticketing and k
            // for super follows, the same pair Approved uses.
            ApplicationState.Submitted -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        title = StringResources2.A1,
                        message = StringResources2.N0,
                        button = CommonStrings.m,
                        image = ResourceIds27.v
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        title = StringResources2.A1,
                        message = StringResources2.N0,
                        button = CommonStrings.m,
                        image = ResourceIds27.k
                    )
                }
            }

            // Every field differs between flows here, including the button, which is
            // StringResources2.g for ticketing but CommonStrings.m for super follows.
            ApplicationState.Declined -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        title = StringResources2.r1,
                        message = StringResources2.D0,
                        button = StringResources2.g,
                        image = ResourceIds27.z
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        title = StringResources2.z1,
                        message = StringResources2.L0,
                        button = CommonStrings.m,
                        image = ResourceIds27.o
                    )
                }
            }

            // Title B1 and button CommonStrings.m are shared; the message (O0 or M0) and image (q
            // or f) vary by flow.
            ApplicationState.Waitlist -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        title = StringResources2.B1,
                        message = StringResources2.O0,
                        button = CommonStrings.m,
                        image = ResourceIds27.q
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        title = StringResources2.B1,
                        message = StringResources2.M0,
                        button = CommonStrings.m,
                        image = ResourceIds27.f
                    )
                }
            }

            // The only state that sets buttonAlt, giving two buttons, i and j, in both flows;
            // title, message and image differ by flow.
            ApplicationState.PayoutOnboard -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        title = StringResources2.v1,
                        message = StringResources2.H0,
                        button = StringResources2.i,
                        buttonAlt = StringResources2.j,
                        image = ResourceIds27.t
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        title = StringResources2.w1,
                        message = StringResources2.I0,
                        button = StringResources2.i,
                        buttonAlt = StringResources2.j,
                        image = ResourceIds27.i
                    )
                }
            }

            // The text is the same in both flows; the images w and l are the same pair
            // PayoutPending uses.
            ApplicationState.PayoutIncomplete -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        title = StringResources2.u1,
                        message = StringResources2.G0,
                        button = StringResources2.d,
                        image = ResourceIds27.w
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        title = StringResources2.u1,
                        message = StringResources2.G0,
                        button = StringResources2.d,
                        image = ResourceIds27.l
                    )
                }
            }

            // Title and message are shared, but the button differs: CommonStrings.m for ticketing
            // and CoreStrings.a for super follows.
            ApplicationState.PayoutPending -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        title = StringResources2.x1,
                        message = StringResources2.J0,
                        button = CommonStrings.m,
                        image = ResourceIds27.w
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        title = StringResources2.x1,
                        message = StringResources2.J0,
                        button = CoreStrings.a,
                        image = ResourceIds27.l
                    )
                }
            }

            // All text differs by flow, for example title s1 for ticketing and t1 for super
            // follows.
            ApplicationState.Done -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        title = StringResources2.s1,
                        message = StringResources2.E0,
                        button = CommonStrings.m,
                        image = ResourceIds27.x
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        title = StringResources2.t1,
                        message = StringResources2.F0,
                        button = CommonStrings.m,
                        image = ResourceIds27.m
                    )
                }
            }

            // Same text for both flows, with images v and k as in Submitted, so the two states
            // differ only in title and message.
            ApplicationState.Approved -> {
                when (flowTypeRepository.getState()) {
                    FlowType.TICKETING -> StatusViewState(
                        title = StringResources2.q1,
                        message = StringResources2.C0,
                        button = CommonStrings.m,
                        image = ResourceIds27.v
                    )

                    FlowType.SUPER_FOLLOWS -> StatusViewState(
                        title = StringResources2.q1,
                        message = StringResources2.C0,
                        button = CommonStrings.m,
                        image = ResourceIds27.k
                    )
                }
            }

            else -> StatusViewState()
        }
    }
}
