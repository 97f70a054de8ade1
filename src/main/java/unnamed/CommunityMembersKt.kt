/*
 * Renders the member search screen in Compose, choosing what to draw from a MemberSearchViewState.
 * showLoadableState wraps showState in an overlay whose indicator is on only while the state is
 * LOADING. showState picks a view for each loading state, and READY goes through showReadyContent,
 * which drops NON_MEMBER entries and shows either a no-results view or a lazy list of member rows.
 * The list drops entries with a null user, so the later !! on user in the rows holds. Callbacks
 * pass down unchanged, except that each row's avatar click is bound to that row's user id.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

/**
 * Keeps only entries with a non-null user, recomputed when items changes, so the rows below can
 * unwrap user.
 */
@Composable
private fun showMemberList(
    items: List<CommunityUser>,
    communityRole: CommunityRole,
    userIdsWithInFlightOps: Set<Long>,
    onActionLayoutClicked: (TwitterUser, ParticipantAction) -> Unit,
    onAvatarClicked: (Long) -> Unit
) {
    val users = remember(items) { items.filter { it.user != null } }
    // The null key means rows are identified by position, so a removed entry shifts every later
    // row's identity.
    LazyColumn(content = { items(users.size, null) { n ->
        val currentUserItem = users[n]
        // Turns the id-taking avatar callback into a no-argument one that carries this row's user
        // id; the !! holds because users holds only non-null users.
        showMemberRow(
            currentUserItem,
            communityRole,
            userIdsWithInFlightOps,
            onActionLayoutClicked,
            onAvatarClicked = {
                onAvatarClicked(currentUserItem.user!!.userId)
            }
        )
    } })
}

/**
 * Expects a non-null user and throws NullPointerException otherwise. The actions slot is loading
 * when the user's id is in the in-flight set; with set {42}, only the row for user 42 gets
 * isLoading = true.
 */
@Composable
private fun showMemberRow(
    currentUserItem: CommunityUser,
    communityRole: CommunityRole,
    userIdsWithInFlightOps: Set<Long>,
    onActionLayoutClicked: (TwitterUser, ParticipantAction) -> Unit,
    onAvatarClicked: () -> Unit
) {
    UserHeader(
        user = currentUserItem.user!!,
        onAvatarClick = onAvatarClicked,
        socialProof = {
            RoleBadge(role = currentUserItem.role)
        },
        rhsContent = {
            renderMemberActions(
                communityUser = currentUserItem,
                currentUserCommunityRole = communityRole,
                isLoading = userIdsWithInFlightOps.contains(currentUserItem.user!!.userId),
                onActionLayoutClicked = onActionLayoutClicked
            )
        }
    )
}

/**
 * Shows the SwipeRefresh indicator as an overlay over content, driven only by isLoading; onRefresh
 * does nothing.
 */
@Composable
fun showLoadingOverlay(
    isLoading: Boolean,
    content: @Composable () -> Unit
) {
    // Swiping is disabled; the indicator only reflects the loading flag.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isLoading),
        onRefresh = {},
        swipeEnabled = false,
        indicator = { state, trigger -> SwipeRefreshIndicator(state, trigger) },
        content = content
    )
}

/**
 * The overlay spins only for LOADING, and showState draws nothing for LOADING, so that state shows
 * only the indicator.
 */
@Composable
private fun showLoadableState(
    memberSearchViewState: MemberSearchViewState,
    communityRole: CommunityRole,
    onActionLayoutClicked: (TwitterUser, ParticipantAction) -> Unit,
    onAvatarClicked: (Long) -> Unit,
    onInviteClicked: () -> Unit
) {
    showLoadingOverlay(
        memberSearchViewState.loadingState == SearchLoadingState.LOADING,
        content = {
            showState(
                memberSearchViewState,
                communityRole,
                onActionLayoutClicked,
                onAvatarClicked,
                onInviteClicked
            )
        }
    )
}

@Composable
fun showState(
    state: MemberSearchViewState,
    communityRole: CommunityRole,
    onActionLayoutClicked: (TwitterUser, ParticipantAction) -> Unit,
    onAvatarClicked: (Long) -> Unit,
    onInviteClicked: () -> Unit
) {
    // Covers all four loading states, and each draws a different view.
    when (state.loadingState) {
        SearchLoadingState.IDLE -> {
            showIdleText()
        }
        // Left empty because the overlay in showLoadableState already shows progress for this
        // state.
        SearchLoadingState.LOADING -> {}
        // FAILED shows the searchFailed message through showLoadingIndicator.
        SearchLoadingState.FAILED -> {
            showLoadingIndicator()
        }
        // Only READY reads members, query and the in-flight ids from the state.
        SearchLoadingState.READY -> {
            showReadyContent(items = state.members,
                query = state.query,
                communityRole = communityRole,
                userIdsWithInFlightOps = state.userIdsWithInFlightOps,
                onActionLayoutClicked = onActionLayoutClicked,
                onAvatarClicked = onAvatarClicked,
                onInviteClicked = onInviteClicked)
        }
    }
}

/**
 * Draws the searchFailed string in the message text style; showState uses it for the FAILED state.
 */
@Composable
private fun showLoadingIndicator() {
    Column(
        modifier = Modifier.l().padding(horizontal = Spacing.horizontalPadding),
        verticalArrangement = Arrangement.b(),
        horizontalAlignment = Alignment.Companion.g(),
        content = {
            Text(
                text = stringResource(Strings.searchFailed),
                modifier = Modifier.n(),
                style = AppTheme.typography.message
            )
        }
    )
}

/**
 * Draws the searchIdle prompt in the secondary color, with its own vertical padding.
 */
@Composable
private fun showIdleText() {
    Column(
        modifier = Modifier.l().padding(horizontal = Spacing.horizontalPadding, vertical = Spacing.idleVerticalPadding),
        horizontalAlignment = Alignment.Companion.g(),
        content = {
            Text(
                text = stringResource(Strings.searchIdle),
                modifier = Modifier.n(),
                color = AppTheme.colors.secondaryText,
                textAlign = TextAlign.Companion.a(),
                style = AppTheme.typography.secondary
            )
        }
    )
}

/**
 * Builds the noResultsForQuery text with query as its format argument, then adds a hint and an
 * invite button that calls onInviteClicked.
 */
@Composable
private fun showErrorWithRetry(query: String, onInviteClicked: () -> Unit) {
    Column(
        modifier = Modifier.l().padding(horizontal = Spacing.horizontalPadding, vertical = Spacing.emptyVerticalPadding),
        horizontalAlignment = Alignment.Companion.g(),
        content = {
            Text(
                text = stringResource(Strings.noResultsForQuery, query),
                textAlign = TextAlign.Companion.a(),
                style = AppTheme.typography.title
            )
            Text(
                text = stringResource(Strings.noResultsHint),
                color = AppTheme.colors.secondaryText,
                textAlign = TextAlign.Companion.a(),
                style = AppTheme.typography.secondary
            )
            IconButton(
                text = stringResource(Strings.invite),
                style = ButtonVariant(HighlightStyle.Filled, AppIcons.Glyph.invite),
                onClick = onInviteClicked,
                modifier = Modifier.padding(top = Spacing.buttonTopPadding)
            )
        }
    )
}

@Composable
private fun showReadyContent(
    items: List<CommunityUser>,
    query: String,
    communityRole: CommunityRole,
    userIdsWithInFlightOps: Set<Long>,
    onActionLayoutClicked: (TwitterUser, ParticipantAction) -> Unit,
    onAvatarClicked: (Long) -> Unit,
    onInviteClicked: () -> Unit
) {
    // Keeps entries whose role is not NON_MEMBER; of three results with one NON_MEMBER, two go on.
    val nonMembers = remember(items) { items.filter { it.role != CommunityRole.NON_MEMBER } }
    // An empty result list, or one where every entry is NON_MEMBER, leads to the no-results view
    // with the invite button.
    if (nonMembers.isEmpty()) {
        showErrorWithRetry(query, onInviteClicked)
    } else {
        showMemberList(nonMembers, communityRole, userIdsWithInFlightOps, onActionLayoutClicked, onAvatarClicked)
    }
}
