/*
 * Renders a paged list of community members or moderators with Compose. MembersSlice reads the
 * paged members and the member type from the view model's state and passes them to MembersContent.
 * MembersContent chooses an error message, a full-screen spinner or the list, based on the refresh
 * load state and whether the list is empty. Each list row is a MemberRow showing the user header,
 * a role badge and action content, and a bottom spinner item appears while the next page is
 * appending. Row clicks call back into the view model, and RemoveMemberActivityResultHandle and
 * DismissibleContent turn outside results into plain callbacks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.twitter.communities.members.slice.CommunitiesMembersSliceViewModel
import com.twitter.communities.subsystem.api.args.CommunitiesMembersSliceContentViewArgs
import com.twitter.report.subsystem.ReportFlowWebViewResult
import com.twitter.report.subsystem.ReportFlowWebViewResultForAction

@Composable
private fun DismissibleContent(
    onDismiss: () -> Unit,
    pager: ResultsHolder<SearchResult>
) {
    // Every emission from the holder's results stream calls onDismiss; the emitted value itself is
    // ignored.
    pager.ObserveLifecycleEffect {
        onDismiss()
    }
}

@Composable
private fun ResultsHolder<SearchResult>.ObserveLifecycleEffect(
    onResult: () -> Unit
) {
    // Subscribes while this holder is in composition and disposes the subscription when it leaves.
    DisposableEffect(key1 = this) {
        // The effect is keyed on the holder, so a new holder instance disposes the old
        // subscription before subscribing again.
        val listeningDisposable = results().subscribeBy(onNext = { onResult() })
        onDispose { listeningDisposable.dispose() }
    }
}

@Composable
private fun MembershipHeader(membershipType: CommunityUserSearchType) {
    // Each membership type maps to a pair of error title and description strings. The when covers
    // only these two types, so a new type needs its own branch here.
    val (titleTextRes, descriptionTextRes) = when (membershipType) {
        CommunityUserSearchType.MEMBER -> {
            Pair(
                Strings.membersErrorTitle,
                Strings.membersErrorDescription
            )
        }

        CommunityUserSearchType.MODERATOR -> Pair(
            Strings.moderatorsErrorTitle,
            Strings.moderatorsErrorDescription
        )
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.horizontalPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ThemedText(
            text = stringResource(titleTextRes),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.headline
        )
        TextSpacer()
        ThemedText(
            text = stringResource(descriptionTextRes),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.body
        )
    }
}

@Composable
private fun MemberList(
    members: PagedListState<MemberItem>,
    currentUserCommunityRole: CommunityRole,
    onModerationActionClick: (TwitterUser, CommunitiesMemberEditModeratorAction) -> Unit,
    onUserClicked: (Long) -> Unit
) {
    // Only the append state is read here; the refresh state has already been handled by
    // MembersContent before this list is shown.
    val loadState = members.loadState.append
    LazyColumn(state = rememberLazyListState()) {
        items(members.size) { index ->
            val memberItem: MemberItem = members.getItem(index)
            val communityUser = memberItem.communityUser
            // Items with a null user still take an index but emit nothing. MemberRow requires a
            // non-null user, so this check has to stay in front of it.
            if (communityUser.user != null) {
                MemberRow(
                    communityUser = communityUser,
                    currentUserCommunityRole = currentUserCommunityRole,
                    isInProgress = memberItem.isInProgress,
                    onActionLayoutClicked = onModerationActionClick,
                    onAvatarClicked = { onUserClicked(communityUser.user?.userId ?: 0L) }
                )
            }
        }
        // The loading item comes after all member rows and has a fixed key, so it keeps its
        // identity across recompositions while a page is appending.
        if (loadState is LoadState.LoadingState) {
            item(key = "page down loading") {
                BottomLoadingIndicator()
            }
        }
    }
}

/**
 * The current user's role comes from the view args rather than from view state, and it is passed
 * to every row's action content.
 */
@Composable
private fun MembersContent(
    members: PagedListState<MemberItem>,
    membershipType: CommunityUserSearchType,
    contentViewArgs: CommunitiesMembersSliceContentViewArgs,
    onModerationActionClick: (TwitterUser, CommunitiesMemberEditModeratorAction) -> Unit,
    onUserClicked: (Long) -> Unit
) {
    when {
        // A failed refresh shows the header, even with an empty list, so this branch is checked
        // before the spinner's.
        members.loadState.refresh is LoadState.ErrorState -> {
            MembershipHeader(membershipType)
        }

        // An empty list shows the spinner even after a refresh that finished without error, so an
        // empty result set keeps showing the spinner.
        members.isEmpty || members.loadState.refresh is LoadState.LoadingState ->
            LoadingSpinner()

        else ->
            MemberList(
                members = members,
                currentUserCommunityRole = contentViewArgs.community.role,
                onModerationActionClick = onModerationActionClick,
                onUserClicked = onUserClicked
            )
    }
}

@Composable
private fun LoadingSpinner(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}

@Composable
fun MembersSlice(
    viewModel: CommunitiesMembersSliceViewModel,
    contentViewArgs: CommunitiesMembersSliceContentViewArgs
) {
    // Both values are read from view state. The members become a paged list state, and memberType
    // is collected as a delegated property, so a change in either one recomposes this slice.
    val members = rememberPagedListStateFromViewModel(
        viewModel,
        CommunitiesMembersSliceViewState::members
    )
    val memberType by collectProperty(
        viewModel,
        CommunitiesMembersSliceViewState::memberType
    )
    // Moderation and profile clicks go directly to the view model methods, so the lower
    // composables hold no state of their own.
    MembersContent(
        members = members,
        membershipType = memberType,
        contentViewArgs = contentViewArgs,
        onModerationActionClick = viewModel::onActionLayoutClicked,
        onUserClicked = viewModel::onUserProfileClicked
    )
}

@Composable
fun MemberRow(
    communityUser: CommunityMember,
    currentUserCommunityRole: CommunityRole,
    isInProgress: Boolean,
    onActionLayoutClicked: (TwitterUser, CommunitiesMemberEditModeratorAction) -> Unit,
    onAvatarClicked: () -> Unit
) {
    // Callers must pass a member with a non-null user; MemberList meets this by checking the user
    // first.
    val user = communityUser.user!!
    UserHeader(
        user = user,
        onHeaderClick = onAvatarClicked,
        bottomContent = {
            RoleBadge(role = communityUser.role)
        },
        actionContent = {
            renderMemberActions(
                member = communityUser,
                userCommunityRole = currentUserCommunityRole,
                isUpdating = isInProgress,
                onActionLayoutClicked = onActionLayoutClicked
            )
        }
    )
}

@Composable
fun RoleBadge(role: CommunityRole) {
    // Only ADMIN and MODERATOR have a label. For MEMBER and NON_MEMBER, text is null and nothing
    // is drawn, not even the spacer.
    val text =
        when (role) {
            CommunityRole.ADMIN -> Strings.adminRoleLabel
            CommunityRole.MODERATOR -> Strings.moderatorRoleLabel
            CommunityRole.MEMBER, CommunityRole.NON_MEMBER -> null
        }
    if (text != null) {
        BadgeSpacer()
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.background(
                AppTheme.palette.badgeBackground,
                RoundedCornerShape(CornerRadii.badge)
            )
        ) {
            ThemedText(
                text = stringResource(text),
                modifier = Modifier.padding(
                    PaddingValues(horizontal = 6.dp, vertical = Dimens.badgeVerticalPadding)
                ),
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.label
            )
        }
    }
}

@Composable
fun RemoveMemberActivityResultHandle(
    reportFlowStarter: AsyncResultHandler<ActivityResultKey, ReportFlowWebViewResult>,
    onMemberRemoved: (Boolean) -> Unit
) {
    // A result counts as a removal only when it is a ReportFlowWebViewResultForAction whose result
    // equals 4. Every other result, including other result types, reports false.
    reportFlowStarter.OnResultEffect { result ->
        val memberRemoved =
            result is ReportFlowWebViewResultForAction && result.result == 4
        onMemberRemoved(memberRemoved)
    }
}

@Composable
private fun BottomLoadingIndicator() {
    Box(
        modifier = with(Modifier) {
            fillMaxWidth()
                .height(80.dp)
                .testTag("BOTTOM_LOADING_INDICATOR_TAG")
        },
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}
