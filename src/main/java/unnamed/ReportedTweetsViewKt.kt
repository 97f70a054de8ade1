/*
 * Renders the community admin list of reported tweets in Compose, driven by a
 * ReportedTweetsViewModel. ReportedTweetsContent observes the view state's result and
 * shouldShowNux properties and picks a loading, failed, empty or list screen. Each list row then
 * becomes a reason line, a full moderation card or a footer for an unavailable tweet. User actions
 * travel back as callbacks that call view-model methods with the row's
 * CommunityModerationTweetCase. The full card hosts a classic Android tweet view through
 * AndroidView, binding it once and feeding it a fresh view state on each update.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.twitter.app.arch.util.LoadContentResult
import com.twitter.communities.admintools.reportedtweets.ReportedTweetsViewModel
import com.twitter.model.core.TweetTombstone
import com.twitter.tweetview.core.TweetViewViewModel

/**
 * Corner radius and shape of the bordered tweet boxes.
 */
private val SpacingDp: Dp = 16.dp
/**
 * Used as both the border and the background shape, so the fill follows the same rounded outline.
 */
public val SpacingPadding: RoundedCornerShape = RoundedCornerShape(SpacingDp)

/**
 * Outlined button with the default color scheme; the flag, restore and restore-tombstone actions
 * all use it, so they look the same.
 */
@Composable
private fun OutlinedActionButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    ThemedButton(
        text = text,
        style = ButtonStyle(HighlightStyle.Outlined, DefaultColorScheme),
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * Shown as the list's first item only when shouldShowNux is true; it reuses EmptyStateView with
 * the nux title and message strings and fills the width by default.
 */
@Composable
private fun RetryPrompt(modifier: Modifier = Modifier.fillMaxWidth()) {
    EmptyStateView(
        modifier,
        stringResource(R.string.reported_tweets_nux_title),
        message = stringResource(R.string.reported_tweets_nux_message)
    )
}

/**
 * Centered placeholder for a successful load that returned no rows; the title and message fill the
 * width, and the message is tinted with the primary color.
 */
@Composable
private fun EmptyReportsState(modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxSize().padding(horizontal = Spacing.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ThemedText(
            stringResource(R.string.empty_reports_title),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.headline
        )
        ThemedText(
            stringResource(R.string.empty_reports_message),
            modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.medium),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Shown for any Failed result; the failure itself is not read, and only a fixed string is
 * displayed.
 */
@Composable
private fun FailedReportsState(modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxSize().padding(horizontal = Spacing.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ThemedText(
            stringResource(R.string.reports_load_failed),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.title
        )
    }
}

/**
 * Centered progress indicator used for both Loading and NotLoaded, so a list that has not started
 * loading looks the same as one that is loading.
 */
@Composable
private fun LoadingSpinner(modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
    }
}

/**
 * Shows the reported tweets, using a view model and timestamp presenter.
 */
@Composable
public fun ReportedTweetsContent(
    viewModel: ReportedTweetsViewModel,
    timestampPresenter: TimestampPresenter,
    modifier: Modifier = Modifier
) {
    // Both properties are read through delegation, so a change in either re-runs this function and
    // picks the branch again.
    val reportedTweetsViewState by observeProperty(viewModel, ReportedTweetsViewState::result)
    val shouldShowNewUserExperienceState: Boolean by observeProperty(viewModel, ReportedTweetsViewState::shouldShowNux)

    // Any result type other than the four handled cases draws nothing.
    when (reportedTweetsViewState) {
        is LoadContentResult.Failed -> {
            FailedReportsState()
        }
        LoadContentResult.Loading -> {
            LoadingSpinner()
        }
        is LoadContentResult.Success -> {
            // The cast is needed because a delegated property cannot be smart-cast; the payload is
            // taken to be a list of ReportedTweetListItem.
            val tweetsList =
                (reportedTweetsViewState as LoadContentResult.Success<List<ReportedTweetListItem>>).value
            if (tweetsList.isEmpty()) {
                EmptyReportsState()
            } else {
                LazyColumn(
                    modifier,
                    contentPadding = ListContentPadding,
                    verticalArrangement = Arrangement.spacedBy(Spacing.large)
                ) {
                    // It is inserted before the tweets, so when shown it is always at the top.
                    if (shouldShowNewUserExperienceState) {
                        item { RetryPrompt() }
                    }
                    items(tweetsList) { reportedTweet ->
                        val reportedTweetValue = reportedTweet.tweetCase
                        // Rows split three ways: a resolvable tweet in LEAK state gets only the
                        // reason line, any other resolvable tweet gets the full card, and a case
                        // with no resolvable tweet gets the footer.
                        if (getTweet(reportedTweetValue.reportedTweet) != null) {
                            if (reportedTweet.state == ReportedTweetState.LEAK) {
                                ReportedReason(reportedTweetValue)
                            } else {
                                // Every callback captures this row's case, so the view model
                                // learns which reported tweet was acted on.
                                ReportedTweetItem(
                                    reportedTweet = reportedTweetValue,
                                    timestampPresenter = timestampPresenter,
                                    onReportersClick = { viewModel.onReportersClicked(reportedTweetValue) },
                                    onTweetClick = { viewModel.onTweetSelected(reportedTweetValue) },
                                    onFlagClick = { viewModel.onTweetFlagged(reportedTweetValue) },
                                    onRestoreClick = { viewModel.onTweetRestored(reportedTweetValue) },
                                    onSuppress = { viewModel.onTweetSuppressed(reportedTweetValue) },
                                    onDismiss = { viewModel.onTweetDismissed(reportedTweetValue) },
                                    onDetails = { viewModel.onTweetDetailsOpened(reportedTweetValue) }
                                )
                            }
                        } else {
                            // A tombstone supplies its own title when its config has one. For
                            // example, a tombstone with a null config, or any non-tombstone value,
                            // falls back to the generic unavailable string.
                            val message = if (reportedTweetValue.reportedTweet is TweetTombstone) {
                                (reportedTweetValue.reportedTweet as TweetTombstone).config?.title
                                    ?: stringResource(R.string.reported_tweet_unavailable)
                            } else {
                                stringResource(R.string.reported_tweet_unavailable)
                            }
                            // Only restore and the reporters link are wired here; no flag,
                            // suppress or open-tweet actions reach the view model from this row.
                            ReportedTweetFooter(
                                tweet = reportedTweetValue,
                                message = message,
                                timestampPresenter = timestampPresenter,
                                onRestoreClick = { viewModel.onTweetRestored(reportedTweetValue) },
                                onReportersClick = { viewModel.onReportersClicked(reportedTweetValue) },
                            )
                        }
                    }
                }
            }

        }
        LoadContentResult.NotLoaded -> {
            LoadingSpinner()
        }
        else -> {}
    }
}

/**
 * Row with an icon and a reason text for LEAK rows. The !! relies on the caller having checked
 * that getTweet is non-null. The author's username fills the string's placeholder, or an empty
 * string when it is null. The icon has a null content description, so accessibility services treat
 * it as decorative.
 */
@Composable
private fun ReportedReason(
    reportedTweet: CommunityModerationTweetCase,
    modifier: Modifier = Modifier
) {
    val tweet = getTweet(reportedTweet.reportedTweet)!!
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painterResource(R.drawable.ic_reported_reason),
            contentDescription = null,
            tint = AppTheme.colors.primary
        )
        HorizontalSpacer()
        val reasonName = tweet.user.username ?: ""
        ThemedText(
            stringResource(R.string.reported_reason_text, reasonName),
        )
    }
}

/**
 * Row with a clickable report count and the tweet's relative time. For a reportCount of 3, the
 * plural form for 3 is chosen with 3 as its argument. For a reportCount of 1, the one-quantity
 * form gets the first reporter's name, or an empty string if that reporter has no user or name.
 * The text is styled in the accent color as a USER_ANNOTATION span.
 */
@Composable
private fun ReportedTweetTimestamp(
    tweet: CommunityModerationTweetCase,
    timestampPresenter: TimestampPresenter,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // With several reports the count is shown, with a single one the reporter's name.
        val reportCountText = buildAnnotatedText(
            pluralStringResource(
                R.plurals.reported_by_count,
                tweet.reportCount,
                if (tweet.reportCount > 1) tweet.reportCount else tweet.reports[0].reporter.user?.name ?: ""
            ),
            SpanStyle(color = AppTheme.colors.accent),
            "{{}}",
            "",
            AnnotationType.USER_ANNOTATION
        )
        // remember keyed on onClick keeps one wrapper lambda across recompositions and rebuilds it
        // only when onClick changes; the clicked offset is ignored.
        AnnotatedText(reportCountText, onClick = remember(onClick) { { _: Int -> onClick() } })
        ThemedText(" · ")
        // The time is formatted from createdAt.time using the resources of the current
        // composition's context.
        val timestamp = timestampPresenter.getTimestamp(null, LocalContext.current.resources, tweet.createdAt.time)
        ThemedText(timestamp)
    }
}

/**
 * Hosts the classic tweet view inside Compose. By default the registry comes from the tweet view
 * binder subgraph of the current object graph. releaseCompletable is handed to the binder together
 * with the view model map.
 */
@Composable
private fun TweetEmbed(
    tweet: ApiTweet,
    modifier: Modifier,
    viewBinderRegistry: ViewBinderRegistry =
        currentObjectGraph().getSubgraph(TweetViewBinderSubgraph::class.java).viewBinderRegistry,
    releaseCompletable: iqv = rememberReleaseCompletable()
) {
    AndroidView(
        { context: Context ->
            val view = LayoutInflater.from(context).inflate(R.layout.reported_tweet_view, null)
            val viewViewModel = TweetViewViewModel()
            viewBinderRegistry.createBinder(view).bind(
                mapOf(
                    ViewModelKey(TweetViewViewModel::class.java) to viewViewModel
                ),
                releaseCompletable,
            )
            // The update block reads the view model back from this tag, so the tag must be set
            // before the view is returned; without it, the cast there would fail.
            view.tag = viewViewModel
            view
        },
        modifier,
        { view: View ->
            (view.tag as TweetViewViewModel).emitViewState(
                TweetViewState.Builder().apply {
                    // Each update emits a fresh view state, so a different tweet passed in on
                    // recomposition reaches the same bound view model. Inline actions are hidden
                    // and the promoted badge is turned off.
                    setTweet(TweetData.Builder(tweet).build())
                    setHideInlineActions(true)
                    setPromotedBadgeEnabled(false)
                }.build()
            )
        }
    )
}

/**
 * Card for a reported tweet that cannot be shown: the reporters and timestamp row, the message in
 * a bordered, filled box, and a full-width restore button.
 */
@Composable
private fun ReportedTweetFooter(
    tweet: CommunityModerationTweetCase,
    message: String,
    timestampPresenter: TimestampPresenter,
    modifier: Modifier = Modifier,
    onRestoreClick: () -> Unit,
    onReportersClick: () -> Unit
) {
    Column(modifier) {
        ReportedTweetTimestamp(tweet, timestampPresenter, onClick = onReportersClick)
        VerticalSpacer()
        // The border is applied before the padding, so the outline wraps the padded text; the
        // background uses the same shape, so the fill stays inside the outline.
        ThemedText(
            message,
            color = AppTheme.surfaceColors.text,
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, AppTheme.surfaceColors.border, SpacingPadding)
                .background(AppTheme.surfaceColors.background, SpacingPadding)
                .padding(horizontal = Spacing.medium, vertical = Spacing.small)
        )
        VerticalSpacer()
        OutlinedActionButton(
            stringResource(R.string.restore_tombstone_action),
            Modifier.fillMaxWidth(),
            onRestoreClick
        )
    }
}

/**
 * Full moderation card with a header row, the embedded tweet, and flag and restore buttons. Every
 * action is forwarded to a callback, and no state is kept here apart from the remembered tweet.
 */
@Composable
private fun ReportedTweetItem(
    reportedTweet: CommunityModerationTweetCase,
    timestampPresenter: TimestampPresenter,
    modifier: Modifier = Modifier,
    onReportersClick: () -> Unit,
    onTweetClick: () -> Unit,
    onFlagClick: () -> Unit,
    onRestoreClick: () -> Unit,
    onSuppress: () -> Unit,
    onDismiss: () -> Unit,
    onDetails: () -> Unit
) {
    // getTweet is resolved once per reportedTweet value. The !! depends on the caller having
    // checked that it is non-null for that same value.
    val status = remember(reportedTweet) {
        getTweet(reportedTweet.reportedTweet)!!
    }

    Column(modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ReportedTweetTimestamp(reportedTweet, timestampPresenter, onClick = onReportersClick)
            // The weighted spacer takes the free width, pushing the author menu to the row's end.
            Spacer(Modifier.weight(1f))
            val statusName = status.user.username
            // The menu's suppress, dismiss and details actions go straight to the given callbacks;
            // a null username becomes an empty string.
            ReportedTweetAuthorMenu(
                username = statusName ?: "",
                onSuppress = onSuppress,
                onDismiss = onDismiss,
                onDetails = onDetails
            )
        }
        VerticalSpacer()
        // clickable comes before padding, so taps on the padded margin inside the border also open
        // the tweet; the remembered wrapper changes only when onTweetClick does.
        TweetEmbed(
            status,
            Modifier
                .fillMaxWidth()
                .border(1.dp, AppTheme.surfaceColors.border, SpacingPadding)
                .clickable(onClick = remember(onTweetClick) { { onTweetClick() } })
                .padding(horizontal = Spacing.medium, vertical = Spacing.small)
        )
        VerticalSpacer()
        // Both buttons take weight 1, so they split the width left over by the spacer evenly.
        Row {
            OutlinedActionButton(
                stringResource(R.string.flag_tweet_action),
                Modifier.weight(1f),
                onFlagClick
            )
            HorizontalSpacer()
            OutlinedActionButton(
                stringResource(R.string.restore_tweet_action),
                Modifier.weight(1f),
                onRestoreClick
            )
        }
    }
}
