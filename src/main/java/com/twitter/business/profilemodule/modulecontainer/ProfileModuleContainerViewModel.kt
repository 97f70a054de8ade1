/*
 * Fetches profile modules and maps the outcome to the view state's display module type. A
 * throttled trigger is combined with the first profile id and the latest show flag. Each
 * combination yields a fetch Single, or an empty one when the profile isn't visible or the flag is
 * off. A resolved ModuleItem is dispatched and sets its type, while skips, errors and other
 * actions reset it to NONE.
 */
package com.twitter.business.profilemodule.modulecontainer

import com.twitter.app.arch.mvi.MviViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import unnamed.DataSource
import unnamed.Emitter
import unnamed.ModuleAction
import unnamed.ModuleDispatcher
import unnamed.ModuleItem
import unnamed.ModuleResolver
import unnamed.ModulesResponse
import unnamed.Optional
import unnamed.ProfileModuleFlags
import unnamed.ProfileModuleViewState
import unnamed.ProfileModulesEventLogger
import unnamed.ReleaseCompletable
import unnamed.RequestError
import unnamed.RequestResponse
import unnamed.SealedUiResult
import unnamed.Single
import unnamed.StreamSource2
import unnamed.mergeAllSingles
import unnamed.weaver

class ProfileModuleContainerViewModel(
    releaseCompletable: ReleaseCompletable,
    private val readableProfileModuleUserInfoRepo: StreamSource2<String>,
    private val dataSource: DataSource,
    private val profileModuleRepository: ModuleDispatcher,
    private val profileModulesEventLogger: ProfileModulesEventLogger,
    private val currentUserId: String,
    private val fetchProfileModulesEmitter: Emitter<Unit>,
) : MviViewModel<ProfileModuleViewState, SealedUiResult>(releaseCompletable, ProfileModuleViewState()) {

    init {
        // Fetching is wired up only behind this flag; the initial trigger below is emitted either
        // way.
        if (ProfileModuleFlags.isModulesFetchEnabled()) {
            observeProfileModules()
        }
        fetchProfileModulesEmitter.emit(Unit)
    }

    override val intents by weaver {
        // An empty UI result re-sends the trigger, which asks for a refetch subject to the 500 ms
        // throttle.
        processor<SealedUiResult.EmptyUiResult> {
            fetchProfileModulesEmitter.emit(Unit)
        }
    }

    private fun setStateToNone() = setState(SetNoneStateReducer)

    private fun observeProfileModules() {
        // combineLatest waits until all three sources have emitted, then rebuilds on each new
        // trigger or flag value; take(1) pins the profile id to its first value.
        val profileModuleFetchRequestObservable =
            Observable.combineLatest(
                readableProfileModuleUserInfoRepo
                    .observeText()
                    .take(1),
                fetchProfileModulesEmitter.throttleFirst(REFRESH_THROTTLE_TIME, TimeUnit.MILLISECONDS),
                readableProfileModuleUserInfoRepo.observeFlag(),
            ) { profileId, _, shouldShowData -> fetchProfileModuleResponse(profileId, shouldShowData) }

        intoWeaver(mergeAllSingles(profileModuleFetchRequestObservable)) {
            doOnError { throwable ->
                profileModulesEventLogger.logThrowable(throwable)
            }
            // An empty Optional means the fetch was skipped, and a present failure carries a
            // RequestError; both reset the display type to NONE.
            doOnResult { response ->
                if (response.isPresent) {
                    val profileModuleResponse = response.get()
                    if (profileModuleResponse.isSuccess) {
                        profileModulesEventLogger.logSuccess()
                        handleAction(ModuleResolver.resolve(profileModuleResponse.data.modules))
                    } else {
                        profileModulesEventLogger.logError(profileModuleResponse.error.errorMessage)
                        setStateToNone()
                    }
                } else {
                    setStateToNone()
                }
            }
        }
    }

    private fun handleAction(action: ModuleAction?) {
        // A null action or anything other than a ModuleItem falls to else; only a ModuleItem
        // dispatches its data.
        when (action) {
            is ModuleItem -> {
                profileModuleRepository.dispatch(action.moduleData)
                profileModulesEventLogger.logDispatched()
                setState {
                    copy(displayModuleType = action.displayType)
                }
            }
            else -> setStateToNone()
        }
    }

    private fun fetchProfileModuleResponse(
        profileId: String,
        shouldShowData: Boolean,
    ): Single<Optional<RequestResponse<ModulesResponse, RequestError>>> {
        // The id comparison tells the visibility check whether this is the user's own profile.
        // Both that check and the show flag must pass, or an empty Single is returned with no
        // request and no request logging.
        return if (ProfileModuleFlags.isProfileVisible(profileId == currentUserId) && shouldShowData) {
            profileModulesEventLogger.logRequest(profileId)
            profileModulesEventLogger.logRequestStarted()
            dataSource
                .fetchProfileModules(profileId)
                .map { response -> wrapResponse(response) }
        } else {
            Single.just(Optional.empty())
        }
    }

    /**
     * Every response, success or error, is wrapped as present, so empty stays reserved for skipped
     * fetches.
     */
    private fun wrapResponse(response: RequestResponse<ModulesResponse, RequestError>): Optional<RequestResponse<ModulesResponse, RequestError>> = Optional.of(response)
    companion object {
        // For example, with triggers at 0, 200 and 600 ms, the ones at 0 and 600 pass and the one
        // at 200 is dropped.
        private const val REFRESH_THROTTLE_TIME = 500L
    }
}
