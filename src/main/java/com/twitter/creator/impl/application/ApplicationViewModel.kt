/*
 * Runs a creator application form as an MVI view model. UI events are handled by FormEvent
 * processors, which either copy input into the immutable FormState or emit one-off FormEffect
 * signals. The state starts with the session username filled in. Submit reads the current state
 * and picks a CreatorApi search call by the repository's flow type. Errors go to ErrorReporter,
 * and only success logs a queued eligibility event and emits Submitted.
 */
package com.twitter.creator.impl.application

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CheckGroup
import unnamed.CreatorApi
import unnamed.EligibilityState
import unnamed.ErrorReporter
import unnamed.FlowType
import unnamed.FlowTypeRepository
import unnamed.FormEffect
import unnamed.FormEvent
import unnamed.FormState
import unnamed.ReleaseCompletable
import unnamed.UserInfo
import unnamed.logEligibilityEvent
import unnamed.weaver

internal class ApplicationViewModel(
    releaseCompletable: ReleaseCompletable,
    private val userInfo: UserInfo,
    private val repo: CreatorApi,
    private val flowTypeRepository: FlowTypeRepository,
) : MviViewModel<FormState, FormEvent, FormEffect>(releaseCompletable, FormState()) {

    init {
        setState {
            // Replaces the initial default state; a null session name becomes an empty username.
            FormState(username = userInfo.sessionName ?: "")
        }
    }

    override val intents by weaver {
        // Close and Back only emit effects and leave the form state unchanged.
        registerProcessor<FormEvent.Close> { emitEvent(FormEffect.Close) }

        registerProcessor<FormEvent.Submit> {
            withState {

                // This when has no else branch, so it must stay exhaustive: a new flow type needs
                // its own call here. The flow type is read at submit time, not when the form
                // opens.
                when (flowTypeRepository.state) {
                    FlowType.SUPER_FOLLOWS ->
                        repo.searchCreators(
                            purpose = it.purpose,
                            gender = it.gender,
                            ethnicity = it.ethnicity,
                            categories = it.categoriesCombined,
                            platforms = it.platformsCombined,
                        )
                    // Ticketing sends only purpose, gender and ethnicity; the checkbox selections
                    // and their other text are not sent.
                    FlowType.TICKETING ->
                        repo.searchCreatorsByEthnicity(
                            purpose = it.purpose,
                            gender = it.gender,
                            ethnicityInput = it.ethnicity
                        )
                }
                    .doOnError { ErrorReporter.log(it) }
                    .subscribeForResult(
                        onSuccess = {
                            logEligibilityEvent(EligibilityState.Queued)
                            emitEvent(FormEffect.Submitted)
                        }
                    )
            }
        }

        registerProcessor<FormEvent.Back> { emitEvent(FormEffect.Back) }

        registerProcessor<FormEvent.PurposeChanged> { s -> setState { copy(purpose = s.value) } }

        registerProcessor<FormEvent.GenderChanged> { s -> setState { copy(gender = s.value) } }

        registerProcessor<FormEvent.EthnicityChanged> { s -> setState { copy(ethnicity = s.value) } }

        registerProcessor<FormEvent.OtherChanged> { s ->
            setState {
                when (s.group) {
                    CheckGroup.CATEGORIES -> copy(categoriesOther = s.value)
                    CheckGroup.PLATFORMS -> copy(platformsOther = s.value)
                }
            }
        }

        registerProcessor<FormEvent.CheckChanged> { group ->
            setState {
                when (group.group) {
                    // Example: categories ["a"], checking "b" gives ["a", "b"]; then unchecking
                    // "a" gives ["b"].
                    CheckGroup.CATEGORIES -> copy(categories = categories.filterChecks(group.value, group.checked))
                    CheckGroup.PLATFORMS -> copy(platforms = platforms.filterChecks(group.value, group.checked))
                }
            }
        }
    }

    // Adds the value when it is checked and drops it when it is unchecked.
    private fun List<String>.filterChecks(value: String, isChecked: Boolean) =
        if (isChecked) plus(value) else minus(value)
}
