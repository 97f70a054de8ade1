/*
 * Decides where the redirect leads by emitting SealedResponse effects: Ready while the observed
 * professional value is present, Pending otherwise. The observation is set up from init, and the
 * intents weaver declares no handlers.
 */
package com.twitter.business.moduleconfiguration.overview.deeplink

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.CompletableAction
import unnamed.ModuleOverviewRedirectViewState
import unnamed.ProfessionalReader
import unnamed.ProfileModuleFlags
import unnamed.SealedResponse
import unnamed.weaver

class ModuleOverviewRedirectViewModel(
  releaseCompletable: CompletableAction,
  private val professionalReader: ProfessionalReader
) : MviViewModel<ModuleOverviewRedirectViewState, Any, SealedResponse>(
  releaseCompletable = releaseCompletable,
  initialState = ModuleOverviewRedirectViewState
) {

  init {
    initIntents()
  }

  override val intents by weaver { }

  private fun initIntents() {
    // With the flag off no lookup is made and Pending is emitted at once.
    if (ProfileModuleFlags.isProfessionalRedirectEnabled) {
      professionalReader.observeProfessional() intoWeaver {
        doOnResult {
          emitEffect(if (it.isPresent) SealedResponse.Ready else SealedResponse.Pending)
        }
        // A failed lookup is treated like an absent value, so errors also end in Pending.
        doOnError {
          emitEffect(SealedResponse.Pending)
        }
      }
    } else {
      emitEffect(SealedResponse.Pending)
    }
  }
}
