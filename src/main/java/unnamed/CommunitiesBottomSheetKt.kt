/*
 * Shows a bottom sheet whose body is chosen by the sheet type that the view model currently holds.
 * The content is a horizontally padded, scrollable column containing a rounded handle bar, a
 * spacer, and then one dialog per type. Every dismiss, cancel or negative action goes to
 * model.onDismissClicked. The confirming actions also call a callback carried by the type itself,
 * so the view model closes the sheet while the type object decides what the confirmation does. The
 * default model is taken from the registry's view-model cache, keyed by its class.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.twitter.communities.bottomsheet.CommunitiesBottomFragmentSheetViewModel

/**
 * Shows the dialog for the current [CommunitiesBottomSheetType] of [model] below a handle bar.
 *
 * Nothing is shown while there is no sheet type.
 *
 * @param model The view model that provides the sheet type and handles dismissal.
 */
@Composable
private fun renderBottomSheet(
    model: CommunitiesBottomFragmentSheetViewModel = uncheckedCast(
        LocalViewModelRegistry.current.viewModelCache().get(
            ViewModelKey.Typed(ClassKey(CommunitiesBottomFragmentSheetViewModel::class.java, ""))
        )
    )
) {
    // The property delegate reads the communitiesBottomSheetType field of the view state, so this
    // composable is driven by that single field of CommunitiesBottomSheetViewState.
    val sheetType by model.collectProperty(CommunitiesBottomSheetViewState::communitiesBottomSheetType)
    // A delegated property cannot be smart-cast, so the value is copied into a local; that lets
    // the null check and each is-branch below use artType as the narrowed subtype.
    val artType = sheetType
    if (artType != null) {
        Column(
            modifier = Modifier
                .padding(horizontal = SpacingTokens.horizontalMargin)
                .verticalScroll(rememberScrollState())
        ) {
            // The handle bar and spacer are drawn above every sheet type, so each dialog starts
            // below the same header.
            CommunityDialogLoadingIndicator()
            SheetSpacer()
            // Cases such as Dismissed, Completed and Removed are matched by equality rather than
            // with is, while the other cases are matched by subtype and read their fields from
            // artType.
            when (artType) {
                is CommunitiesBottomSheetType.Welcome -> {
                    // Welcome, and CreateCommunitySuccess below, render by calling a method on a
                    // value the type carries rather than a dedicated dialog, passing only the
                    // dismiss handler.
                    artType.communitiesTheme.renderCommunityActionButton(
                        onDismiss = model::onDismissClicked
                    )
                }
                is CommunitiesBottomSheetType.UnableToInvite -> {
                    UnableToInviteDialog(
                        reason = (sheetType as CommunitiesBottomSheetType.UnableToInvite).reason,
                        onDismiss = model::onDismissClicked
                    )
                }
                CommunitiesBottomSheetType.Dismissed -> {
                    DismissedDialog(model::onDismissClicked)
                }
                is CommunitiesBottomSheetType.LeaveCommunity -> {
                    // Here the leave callback runs before the sheet is dismissed, the reverse of
                    // the rule-deletion, membership and moderator branches, which dismiss first;
                    // keep that order in mind if a callback depends on sheet state.
                    CommunityCard(
                        community = artType.community,
                        lastCommunity = artType.lastCommunity,
                        onPositiveButtonClicked = {
                            artType.onLeaveClick()
                            model.onDismissClicked()
                        },
                        onNeutralButtonClicked = { model.onDismissClicked() }
                    )
                }
                is CommunitiesBottomSheetType.Loading -> {
                    PrimaryAction(onDismiss = model::onDismissClicked)
                }
                is CommunitiesBottomSheetType.Closed -> {
                    ActionButton(model::onDismissClicked)
                }
                is CommunitiesBottomSheetType.Cancelled -> {
                    SecondaryAction(model::onDismissClicked)
                }
                is CommunitiesBottomSheetType.RemovedMemberCannotJoin -> {
                    ViolatedRuleDialog(
                        violatedRuleName = artType.violatedRuleName,
                        onDismiss = model::onDismissClicked
                    )
                }
                CommunitiesBottomSheetType.Completed -> {
                    CompletedDialog(model::onDismissClicked)
                }
                is CommunitiesBottomSheetType.EditNameOrPurpose -> {
                    EditNameOrPurposeDialog(
                        description = artType.errorDescription,
                        onDismiss = model::onDismissClicked
                    )
                }
                is CommunitiesBottomSheetType.CreateCommunitySuccess -> {
                    artType.communityAccess.renderCommunityAccessButton(
                        onDismiss = model::onDismissClicked
                    )
                }
                is CommunitiesBottomSheetType.Saved -> {
                    SavedDialog(model::onDismissClicked)
                }
                is CommunitiesBottomSheetType.Submitted -> {
                    CanceledDialog(onDismiss = model::onDismissClicked)
                }
                is CommunitiesBottomSheetType.DeleteRuleConfirmation -> {
                    // Dismissal comes before confirmDeletionClicked, so the sheet state is reset
                    // before the deletion callback runs.
                    DeleteRuleBottomSheetDialog(
                        onFinishClicked = {
                            model.onDismissClicked()
                            artType.confirmDeletionClicked()
                        },
                        onCancelClicked = model::onDismissClicked
                    )
                }
                CommunitiesBottomSheetType.Removed -> {
                    RemovedDialog(model::onDismissClicked)
                }
                is CommunitiesBottomSheetType.ChangeMembershipAccess -> {
                    ChangeMembershipAccessDialog(
                        // Resetting the popup state happens before the callback
                        // fired every time.
                        onPositiveClicked = {
                            model.onDismissClicked()
                            artType.confirmCallback()
                        },
                        onNegativeClicked = model::onDismissClicked
                    )
                }
                is CommunitiesBottomSheetType.GenericError -> {
                    GenericErrorDialog(artType.description, model::onDismissClicked)
                }
                is CommunitiesBottomSheetType.EditModeratorsRoleConfirmation -> {
                    // The user and action shown in the dialog are the same values passed back to
                    // actionConfirmed after dismissal, so the confirmation applies to exactly what
                    // was displayed.
                    EditModeratorsRoleConfirmationDialog(
                        user = artType.user,
                        actionTypeMetadata = artType.action,
                        onPositiveClicked = {
                            model.onDismissClicked()
                            artType.actionConfirmed(artType.user, artType.action)
                        },
                        onNegativeClicked = model::onDismissClicked
                    )
                }
                is CommunitiesBottomSheetType.Dismissed2 -> {
                    Dismissed2Dialog(model::onDismissClicked)
                }
                is CommunitiesBottomSheetType.RenounceModerator -> {
                    RenounceModeratorDialog(
                        // Resetting the popup state happens before the callback
                        // fired every time.
                        onPositiveClicked = {
                            model.onDismissClicked()
                            artType.confirmClicked()
                        },
                        onNegativeClicked = model::onDismissClicked
                    )
                }
            }.exhaustive
        }
    }
}

/**
 * Draws the small rounded handle bar at the top of the sheet.
 */
@Composable
private fun CommunityDialogLoadingIndicator() {
    // The column fills the width and centers its child, with space8Dp of padding above and below
    // the bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(align = Alignment.Center)
            .padding(vertical = SpacingTokens.space8Dp)
    ) {
        // A 30dp corner radius exceeds half of the 5dp height, and RoundedCornerShape limits it to
        // 2.5dp, so both ends of the 35dp bar come out fully round.
        Box(
            modifier = Modifier
                .size(width = 35.dp, height = 5.dp)
                .clip(RoundedCornerShape(30.dp))
                .background(ComposeStyles.colors.sheetHandle)
        )
    }
}
