/*
 * Backs the tip jar settings screen. It merges repository profile updates into view state, turns
 * user events into repository writes, navigation or posted LinkState events, and checks terms
 * fatigue before enabling. The enabled-services set is read once at construction from a feature
 * switch, and each profile's non-empty fields are added to it. The first profile seen is kept as
 * originalProfile so that dismissal can compare the starting profile with the current one.
 */
package com.twitter.tipjar.main

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import com.twitter.tipjar.TipJarFields
import com.twitter.tipjar.edit.TipJarEditActivityArgs
import java.util.concurrent.TimeUnit
import unnamed.ComposeLauncher
import unnamed.FeatureSwitches
import unnamed.LinkState
import unnamed.ReleaseCompletable
import unnamed.ShowTermsFatigue
import unnamed.TipJarEvent
import unnamed.TipJarProfile
import unnamed.TipJarProfileRepository
import unnamed.TipJarScribe
import unnamed.TipJarViewState
import unnamed.ViewLifecycle
import unnamed.weaver

class TipJarViewModel(
    releaseCompletable: ReleaseCompletable,
    private val navigator: ComposeLauncher,
    private val tipJarRepo: TipJarProfileRepository,
    private val tipJarScribeReporter: TipJarScribe,
    private val tipJarTermsFatigue: ShowTermsFatigue,
    lifecycle: ViewLifecycle
) : MviViewModel<TipJarViewState, TipJarEvent, LinkState>(
    releaseCompletable,
    TipJarViewState()
) {

    init {
        // Service names that have no matching TipJarFields value are dropped by mapNotNull.
        val enabledServices = FeatureSwitches
            .getCurrent()
            .getStringList("tip_jar_profile_settings_enabled_services")
            .mapNotNull { TipJarFields.fromServiceName(it) }
            .toSet()

        subscribeTo(tipJarRepo.profileUpdates) { profile ->
            withState {
                // This runs only while the overlay is not shown, and every qualifying update adds
                // another show subscription.
                if (!it.showOverlay && shouldShowTerms(profile)) {
                    // Re-check once the screen is shown again, after a short delay
                    subscribeTo(
                        lifecycle.observeShow().delay(300L, TimeUnit.MILLISECONDS)
                    ) {
                        // The terms check runs again when the screen is shown instead of reusing
                        // the earlier result.
                        if (shouldShowTerms(profile)) {
                            postEvent(
                                LinkState.Pending
                            )
                        }
                    }
                }
            }

            setState {
                // originalProfile is filled only by the first update and then kept, and
                // showOverlay uses the same enabled-and-fatigue test.
                copy(
                    originalProfile = originalProfile ?: profile,
                    profile = profile,
                    enabledServices = enabledServices.union(profile.nonEmptyFields),
                    showOverlay = shouldShowTerms(profile)
                )
            }
        }
    }

    override val intents: MviIntentTransformerBuilder<TipJarEvent> by weaver {
        processAction(TipJarEvent.Enabled::class) {
            // Turning the tip jar on while terms should still be shown posts Pending and writes
            // nothing. Turning it off always writes.
            if (it.enabled && tipJarTermsFatigue.shouldShow()) {
                postEvent(
                    LinkState.Pending
                )
            } else {
                subscribeToCompletable(tipJarRepo.setEnabled(it.enabled))
            }
        }

        processAction(TipJarEvent.FieldClicked::class) {
            navigator.launchWithArgs(TipJarEditActivityArgs(it.type))
        }

        processAction(TipJarEvent.Dismissed::class) {
            withState {
                // Linked is posted only when the profile went from no values to some values and is
                // enabled. A null originalProfile counts as having no values.
                if (it.originalProfile?.hasAnyValue() != true &&
                    it.profile.hasAnyValue() &&
                    it.profile.isEnabled()
                ) {
                    postEvent(LinkState.Linked)
                }

                // The deep link is scribed when the profile is enabled now but was not at first,
                // which includes a null originalProfile.
                if (it.originalProfile?.isEnabled() != true &&
                    it.profile.isEnabled()
                ) {
                    tipJarScribeReporter.scribeDeepLink()
                }

                // Unlinked is posted on every dismiss, after any Linked event.
                postEvent(LinkState.Unlinked)
            }
        }

        processAction(TipJarEvent.Shown::class) {
            // While terms still need showing, nothing is written. Otherwise the overlay is hidden
            // and the tip jar is enabled.
            if (tipJarTermsFatigue.shouldShow()) {
                postEvent(LinkState.Unlinked)
            } else {
                setState { copy(showOverlay = false) }
                subscribeToCompletable(tipJarRepo.setEnabled(true))
            }
        }
    }

    /**
     * True only for an enabled profile while the fatigue check says the terms should be shown.
     */
    private fun shouldShowTerms(profile: TipJarProfile): Boolean {
        return profile.isEnabled() && tipJarTermsFatigue.shouldShow()
    }

    companion object
}
