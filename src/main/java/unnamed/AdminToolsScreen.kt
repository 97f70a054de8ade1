/*
 * Builds a community's admin tools list in Compose and connects it to AdminToolsViewModel.
 * AdminToolsScreen reads the view model's state and passes the community, badge counts and method
 * references into AdminToolsContent. It also drives a ThemedDialog from the showLoadingDialog
 * property. AdminToolsContent fills a LazyColumn whose rows depend on feature switches and the
 * community's role, and most rows go through ActionRow for icon, title, optional subtitle and
 * badge. Clicks leave only through the Thunk callbacks, and the only state kept here is values
 * derived through remember.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.twitter.communities.admintools.AdminToolsViewModel

/**
 * Stateless list of tools. Both counts default to 0, and ActionRow then draws no badge, so callers
 * that skip them get plain rows.
 */
@Composable
fun AdminToolsContent(
    community: Community,
    memberRequestsCount: Int = 0,
    reportedTweetsCount: Int = 0,
    reportedTweetsClicked: Thunk,
    membersClicked: Thunk,
    rulesClicked: Thunk,
    settingsClicked: Thunk,
    supportPageClicked: Thunk,
    onRenounceModeratorClicked: Thunk,
    memberRequestsClicked: Thunk,
) {
    // Recomputed whenever the community's role changes
    val isAdmin = remember(community.roleType) {
        // Keyed on roleType, so a later community with another roleType updates the rules and
        // settings rows.
        community.roleType == CommunityRole.ADMIN
    }
    
    // Rows are added in a fixed order. For example, with only member requests switched on and a
    // non-admin role, the list is moderation header, member requests, community header, members,
    // support page, renounce.
    LazyColumn(
        modifier = Modifier.padding(vertical = SpacingTokens.space16Dp)
    ) {
        // Moderation section header
        if (FeatureSwitches.isReportedTweetsEnabled() || FeatureSwitches.isMemberRequestsEnabled()) {
            // Shown when at least one moderation switch is on, so the header never appears above
            // an empty section.
            item {
                TitleText(stringResource(Strings.moderation_header))
            }
        }

        // Reported Tweets
        if (FeatureSwitches.isReportedTweetsEnabled()) {
            item {
                // A reportedTweetsCount of 3 shows a badge reading "3". A count of 0 or less shows
                // none.
                ActionRow(
                    title = stringResource(Strings.reported_tweets),
                    subtitle = null,
                    icon = DrawableIds.ic_reported_tweets,
                    badgeCount = reportedTweetsCount,
                    modifier = Modifier.clickable(onClick = reportedTweetsClicked)
                )
            }
        }
        
        // Member Requests
        if (FeatureSwitches.isMemberRequestsEnabled()) {
            item {
                // Uses the same badge rule as reported tweets, with memberRequestsCount.
                ActionRow(
                    title = stringResource(Strings.member_requests),
                    subtitle = null,
                    icon = DrawableIds.ic_member_requests,
                    badgeCount = memberRequestsCount,
                    modifier = Modifier.clickable(onClick = memberRequestsClicked)
                )
            }
        }

        // Community section header
        item {
            TitleText(stringResource(Strings.community_header))
        }
        
        // Members Count
        item {
            // Added for every role, unlike the rules and settings rows below.
            MemberCountRowContent(
                community = community,
                onClick = membersClicked
            )
        }
        
        // Admin-only items
        if (isAdmin) {
            // Rules and settings are added only when roleType equals CommunityRole.ADMIN. Any
            // other roleType skips both rows.
            item {
                ActionRow(
                    title = stringResource(Strings.rules),
                    subtitle = stringResource(Strings.rules_description),
                    icon = DrawableIds.ic_rules,
                    modifier = Modifier.clickable(onClick = rulesClicked)
                )
            }
            item {
                ActionRow(
                    title = stringResource(Strings.settings),
                    subtitle = stringResource(Strings.settings_description),
                    icon = DrawableIds.ic_settings,
                    modifier = Modifier.clickable(onClick = settingsClicked)
                )
            }
        }
        
        // Support Page
        item {
            ActionRow(
                title = stringResource(Strings.support_page),
                subtitle = stringResource(Strings.support_page_description),
                icon = DrawableIds.ic_support,
                modifier = Modifier.clickable(onClick = supportPageClicked)
            )
        }
        
        // Renounce Moderator
        item {
            // Always added. What it shows is left to ModeratorBadgeSection, which receives only
            // the role and the click callback.
            RenounceModeratorContent(
                community = community,
                onClick = onRenounceModeratorClicked
            )
        }
    }
}

/**
 * Section heading in bold 20sp text, padded to line up with the ActionRow content.
 */
@Composable
private fun TitleText(text: String) {
    Column {
        Text(
            text = text,
            modifier = Modifier.padding(
                horizontal = SpacingTokens.space16Dp,
                vertical = SpacingTokens.space12Dp
            ),
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp
        )
    }
}

/**
 * Shared row layout. The caller's modifier is applied before the padding, so a clickable passed in
 * covers the padded area as well as the content.
 */
@Composable
private fun ActionRow(
    title: String,
    subtitle: String?,
    icon: Int,
    badgeCount: Int = 0,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(
            horizontal = SpacingTokens.space16Dp,
            vertical = SpacingTokens.space12Dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(40.dp),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription leaves the icon out of accessibility, so the row's title
            // text carries the meaning.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = AppTheme.colors.subtext
            )
        }
        
        // Weight 1f takes the width left after the icon box, pushing any badge to the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = SpacingTokens.space12Dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(text = title, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = AppTheme.colors.subtext,
                    fontSize = 14.sp
                )
            }
        }
        
        // The badge sits in a fixed 30×20dp pill with 16dp padding on each side. It is drawn only
        // for positive counts.
        if (badgeCount > 0) {
            Box(
                modifier = Modifier
                    .padding(start = SpacingTokens.space16Dp, end = SpacingTokens.space16Dp)
                    .size(width = 30.dp, height = 20.dp)
                    .background(AppTheme.colors.badgeBackground, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // NotificationBadge gets the raw count, and the lambda decides how each value it
                // passes back is rendered as text.
                NotificationBadge(count = badgeCount) { count ->
                    Text(text = count.toString())
                }
            }
        }
    }
}

@Composable
private fun MemberCountRowContent(
    community: Community,
    onClick: Thunk
) {
    // getQuantityString takes an Int. The first memberCount picks the plural form, for example 1
    // gives the singular form in English and 5 the plural. The second fills the number
    // placeholder.
    val memberCount = community.memberCount.toInt()
    ActionRow(
        title = stringResource(Strings.members),
        subtitle = LocalContext.current.resources.getQuantityString(
            Plurals.member_count,
            memberCount,
            memberCount
        ),
        icon = DrawableIds.ic_members,
        modifier = Modifier.clickable(onClick = onClick)
    )
}

@Composable
private fun RenounceModeratorContent(
    community: Community,
    onClick: Thunk
) {
    ModeratorBadgeSection(
        roleType = community.roleType,
        onClick = onClick
    )
}

/**
 * Binds the view model to the stateless content. Reading state and isLoading through delegates
 * makes their changes recompose this screen.
 */
@Composable
private fun AdminToolsScreen(
    viewModel: AdminToolsViewModel
) {
    val state by viewModel.collectAsState()
    val isLoading by viewModel.collectProperty(AdminToolsState::showLoadingDialog)
    
    // Passes method references so AdminToolsContent never touches the view model directly.
    AdminToolsContent(
        community = state.community,
        memberRequestsCount = state.memberRequestsCount,
        reportedTweetsCount = state.reportedTweetsCount,
        reportedTweetsClicked = viewModel::reportedTweetsClicked,
        membersClicked = viewModel::onMembersClicked,
        rulesClicked = viewModel::onEditRulesClicked,
        settingsClicked = viewModel::onSettingsClicked,
        supportPageClicked = viewModel::onSupportPageClicked,
        onRenounceModeratorClicked = viewModel::onRenounceModeratorClicked,
        memberRequestsClicked = viewModel::onMemberRequestsClicked
    )
    
    // Recomputed whenever the community in state changes
    val bottomSheetType = remember(state.community) {
        // Keyed on the community, so a later community changes the dialog type along with the
        // list above.
        BottomSheetType.forCommunity(state.community)
    }
    
    // Visibility follows isLoading only. Dismissing calls hideLoadingDialogRequested, and the
    // dialog closes only once the view model changes showLoadingDialog.
    ThemedDialog(
        visible = isLoading,
        type = bottomSheetType,
        modifier = Modifier,
        onDismiss = viewModel::hideLoadingDialogRequested
    )
}
