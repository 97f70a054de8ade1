/*
 * Keeps the composer's conversation-control state (owner, selected policy, available policies and
 * session flags) and updates it through an MVI view model. A NoPolicy intent emits a bottom-sheet
 * effect carrying the current policy and options, and a PolicyClick intent replaces the selected
 * control. When the persistence pref is on, owner changes load a saved control asynchronously, and
 * saveConversation writes the current selection back for the current owner. A loaded control is
 * applied only if isReply is already false when it arrives, so setOwnerControl(false, …) should
 * run before the load completes.
 */
package com.twitter.composer.conversationcontrol

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.util.user.UserIdentifier
import unnamed.ComposerConversationControlViewState
import unnamed.ConversationControl
import unnamed.ConversationControlProvider
import unnamed.ConversationControlsPrefs
import unnamed.ConvoControlAction
import unnamed.IntentProcessorRegistry
import unnamed.PolicyAction
import unnamed.ReleaseCompletable
import unnamed.UserConversationControl
import unnamed.weaver

class ComposerConversationControlViewModel(
    releaseCompletable: ReleaseCompletable,
    initialOwner: UserIdentifier,
    private val isPersistenceFsEnabled: ConversationControlsPrefs,
    private val saveConversationControl: UserConversationControl,
    private val getSavedConversationControl: ConversationControlProvider
) :
    MviViewModel<ComposerConversationControlViewState, PolicyAction, ConvoControlAction>(
        releaseCompletable,
        ComposerConversationControlViewState(initialOwner)
    ) {

    override val intents: IntentProcessorRegistry<PolicyAction> by weaver {
        // Leaves state unchanged and only emits the effect built from the current selection and
        // the list of available controls.
        processor<PolicyAction.NoPolicy> {
            enqueueWork {
                emitEffect(
                    ConvoControlAction.ShowBottomSheet(
                        it.selectedControl.policy,
                        it.availableControls))
            }
        }
        // Setting draftsLoadedInSession here keeps a saved control that arrives later from
        // overwriting the user's pick.
        processor<PolicyAction.PolicyClick> {
            setStateWith {
                this.copy(
                    selectedControl = ConversationControl.Builder().setPolicy(it.policy).build(),
                    draftsLoadedInSession = true
                )
            }
        }
    }

    /**
     * State is checked when the result arrives, not when the request is made: if the owner changed
     * from A to B meanwhile, A's result fails the owner check and is dropped.
     */
    private fun loadSavedControl(owner: UserIdentifier) {
        val singleControl = getSavedConversationControl.getConversationControl(owner)
        singleControl.subscribeAndRelease { savedConvoControl ->
            enqueueWork {
                // Only apply the saved control if nothing in this session has chosen one yet
                if (it.userIdentifier == owner &&
                    !it.draftsLoadedInSession &&
                    !it.userSetPolicyInSession &&
                    it.isReply == false) {
                    setStateWith { copy(selectedControl = savedConvoControl) }
                }
            }
        }
    }

    /**
     * Only hides the control; the selected policy and session flags stay as they are.
     */
    fun clearState() {
        setStateWith {
            this.copy(visibility = false)
        }
    }

    /**
     * Does nothing while the pref is off; otherwise it saves the owner and control from the state
     * at the moment the queued work runs.
     */
    fun saveConversation() {
        if (isPersistenceFsEnabled.isConversationControlsPersistenceEnabled) {
            enqueueWork {
                val updateControlCompletable =
                    saveConversationControl.updateControl(
                        it.userIdentifier,
                        it.selectedControl)
                updateControlCompletable.subscribeAndRelease()
            }
        }
    }

    /**
     * Any policy not found in availableControls falls back to "all", so restoring a policy missing
     * from the list selects "all"; policyRestored is set either way.
     */
    fun restorePolicy(policyToRestore: String) {
        setStateWith {
            val restore =
                availableControls.any { it.policy == policyToRestore }
            val newPolicy = if (restore) {
                policyToRestore
            } else {
                "all"
            }
            this.copy(
                selectedControl =
                ConversationControl.Builder().setPolicy(newPolicy).build(),
                policyRestored = true)
        }
    }

    /**
     * Replies are forced to "all" and never load a saved control; non-replies clear isReply first
     * so a loaded control can pass its isReply check.
     */
    fun setOwnerControl(isReply: Boolean, userIdentifier: UserIdentifier) {
        if (isReply) {
            val selectedConversationControl = ConversationControl.Builder()
                .setPolicy("all")
                .build()
            setStateWith {
                this.copy(
                    selectedControl = selectedConversationControl,
                    isReply = true)
            }
        } else {
            setStateWith { this.copy(isReply = false) }
            if (isPersistenceFsEnabled.isConversationControlsPersistenceEnabled) {
                loadSavedControl(userIdentifier)
            }
        }
    }

    fun setOwner(userIdentifier: UserIdentifier) {
        setStateWith { this.copy(userIdentifier = userIdentifier) }
        if (isPersistenceFsEnabled.isConversationControlsPersistenceEnabled) {
            loadSavedControl(userIdentifier)
        }
    }

    fun setPersistence(userSetPolicy: Boolean) {
        setStateWith {
            this.copy(
                visibility = true,
                userSetPolicyInSession = userSetPolicy,
            )
        }
    }

    fun resetToAll() {
        setStateWith {
            this.copy(
                selectedControl = ConversationControl.Builder()
                    .setPolicy("all")
                    .build(),
                visibility = false
            )
        }
    }
}
