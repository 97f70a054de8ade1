/*
 * Builds the rows and links for an action-list subtask screen, then turns navigation outcomes and
 * dispatcher actions into link-opening intents. The constructor reads the subtask model as
 * SubtaskProperties and seeds state with the header and item rows and both links. It then
 * subscribes to the dispatcher and sends Load. Dismissal and cancellation each map to an OpenLink
 * intent.
 */
package com.twitter.onboarding.ocf.actionlist

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import unnamed.ActionListActionDispatcher
import unnamed.ActionListIntent
import unnamed.ActionListItem
import unnamed.ActionListItem2
import unnamed.ActionListState
import unnamed.BaseItem
import unnamed.NavigationTarget
import unnamed.OcfSubtaskHeader
import unnamed.ReleaseCompletable
import unnamed.SubtaskModel
import unnamed.SubtaskProperties
import unnamed.SubtaskRow
import unnamed.cast
import unnamed.weaver

class ActionListViewModel(
    releaseCompletable: ReleaseCompletable,
    subtaskProperties: SubtaskModel,
    actionListActionDispatcher: ActionListActionDispatcher
) : MviViewModel<ActionListState, NavigationTarget, ActionListIntent>(
    releaseCompletable,
    ActionListState()
) {

    private val actionListSubtaskProperties =
        subtaskProperties.cast<SubtaskProperties>()

    init {
        setState {
            copy(
                subtaskRows = buildRows(
                    actionListSubtaskProperties.subtaskHeader,
                    actionListSubtaskProperties.actionListItems,
                    actionListSubtaskProperties.style
                ),
                primaryLink = actionListSubtaskProperties.primaryLink,
                secondaryLink = actionListSubtaskProperties.secondaryLink
            )
        }

        // Subscribe to actions and forward to intent
        actionListActionDispatcher.observeActions()
            .observe {
                // Only Forward actions are handled; each one becomes an OpenLink intent carrying
                // the action's link.
                when (it) {
                    is ActionListActionDispatcher.Action.Forward -> sendIntent(ActionListIntent.OpenLink(it.link))
                }
            }

        // Sent last, once the rows and links are in state and the dispatcher subscription is
        // active.
        sendIntent(ActionListIntent.Load)
    }

    private val intents by weaver {
        register(NavigationTarget.DismissedTarget::class) {
            // Opens the primary link on dismissal only when the subtask supplies one.
            actionListSubtaskProperties.primaryLink?.let { sendIntent(ActionListIntent.OpenLink(it)) }
        }
        register(NavigationTarget.CancelledTarget::class) {
            // Cancellation needs a secondary link; if it is null, the non-null assertion throws
            // NullPointerException.
            sendIntent(ActionListIntent.OpenLink(actionListSubtaskProperties.secondaryLink!!))
        }
    }

    override fun createIntentTransformer(): MviIntentTransformerBuilder<NavigationTarget> = intents

    private fun buildRows(
        ocfSubtaskHeader: OcfSubtaskHeader,
        actions: List<BaseItem>,
        style: SubtaskProperties.SubtaskStyle
    ): List<SubtaskRow> {
        val headerRow = SubtaskRow.Header.from(ocfSubtaskHeader)
        // Each item becomes a row by its concrete type, sharing one style. Any other BaseItem type
        // throws IllegalArgumentException, so a single such item fails the whole build.
        val listRows = actions.map {
            when (it) {
                is ActionListItem -> SubtaskRow.ActionListItemRow(it, style)
                is ActionListItem2 -> SubtaskRow.ActionListItem2Row(it, style)
                else -> throw IllegalArgumentException("unknown ActionListItem type")
            }
        }

        // The header is optional. When present it is inserted at index 0, so two items yield three
        // rows with the header first.
        return if (headerRow != null) {
            listRows.toMutableList().also { it.add(0, headerRow) }
        } else {
            listRows
        }
    }
}
