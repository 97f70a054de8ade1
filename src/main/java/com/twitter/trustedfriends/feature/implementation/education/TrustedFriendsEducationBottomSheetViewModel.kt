/*
 * Education bottom sheet view model that maps each EducationUrlClick intent to an
 * EducationIntent.Url effect carrying the same URL.
 */
package com.twitter.trustedfriends.feature.implementation.education

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.EducationIntent
import unnamed.EducationUrlClick
import unnamed.IntentProcessorRegistry
import unnamed.ReleaseCompletable
import unnamed.SingletonImplB
import unnamed.createStore

class TrustedFriendsEducationBottomSheetViewModel(
    releaseCompletable: ReleaseCompletable
) : MviViewModel<SingletonImplB, Any, EducationIntent>(
    releaseCompletable,
    SingletonImplB
) {
    private val registry: IntentProcessorRegistry<Any> by createStore {
        // intentRegistry returns the registry built here, whose only processor emits an effect and
        // leaves state unchanged.
        registerProcessor(EducationUrlClick::class) { intent ->
            emitEffect(EducationIntent.Url(intent.url))
        }
    }

    override fun intentRegistry(): IntentProcessorRegistry<Any> = registry
}
