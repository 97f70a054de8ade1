/*
 * Compose pieces for community and moderation messages. Each resolves text from ButtonStyles and
 * passes it, with click callbacks, to a shared message layout. CommunityCard fills a two-action
 * message. The three single-action variants differ only in the title and message they pass.
 * ViolatedRuleDialog stacks a title, an intro, the bold rule name, an outro and a button in a
 * column, with spacers between them.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun CommunityCard(
    community: Community,
    isMember: Boolean,
    onAction1Click: () -> Unit,
    onAction2Click: () -> Unit,
) {
    val nameText = formattedStringResource(ButtonStyles.communityCardTitle, community.name)

    // The status line uses member or non-member wording, depending on isMember.
    val statusText = if (isMember) stringResource(ButtonStyles.communityCardMemberStatus)
    else stringResource(ButtonStyles.communityCardNonMemberStatus)

    // memberCount takes the text of the first action's label resource.
    val memberCount = stringResource(ButtonStyles.communityCardAction1Label)
    val moreLabel = stringResource(ButtonStyles.communityCardAction2Label)

    TwoActionMessage(
        name = nameText,
        status = statusText,
        memberCount = memberCount,
        moreLabel = moreLabel,
        onCommunityCardClick = onAction1Click,
        onMoreButtonClicked = onAction2Click,
    )
}

@Composable
fun PrimaryAction(
    onAction1Click: () -> Unit,
) {
    SingleActionMessage(
        primaryText = ButtonStyles.primaryActionTitle,
        infoText = ButtonStyles.primaryActionMessage,
        onPrimaryButtonClicked = onAction1Click,
    )
}

@Composable
fun SecondaryAction(
    onAction1Click: () -> Unit,
) {
    SingleActionMessage(
        primaryText = ButtonStyles.secondaryActionTitle,
        infoText = ButtonStyles.secondaryActionMessage,
        onPrimaryButtonClicked = onAction1Click,
    )
}

@Composable
fun ActionButton(
    onAction1Click: () -> Unit,
) {
    SingleActionMessage(
        primaryText = ButtonStyles.actionButtonTitle,
        infoText = ButtonStyles.actionButtonMessage,
        onPrimaryButtonClicked = onAction1Click,
    )
}

@Composable
fun ViolatedRuleDialog(
    violatedRuleName: String,
    onAction1Click: () -> Unit,
) {
    Column {
        Text(
            text = stringResource(ButtonStyles.violatedRuleTitle),
            style = AppTheme.typography.headline,
        )
        TitleSpacer()
        Text(
            text = stringResource(ButtonStyles.violatedRuleIntro),
            color = AppTheme.colors.secondaryText,
        )
        SmallSpacer()
        // The rule name is shown as passed, with no resource lookup.
        Text(
            text = violatedRuleName,
            fontWeight = FontWeight.Bold,
        )
        MediumSpacer()
        Text(
            text = stringResource(ButtonStyles.violatedRuleOutro),
            color = AppTheme.colors.secondaryText,
        )
        MediumSpacer()
        SingleActionButton(onAction1Click)
    }
}
