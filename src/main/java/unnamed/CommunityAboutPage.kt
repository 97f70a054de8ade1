/*
 * Renders a community's About page with Jetpack Compose. The page shows a header with the
 * description, visibility, membership and creation details, a rules list when rules exist, and
 * rows that lead to moderators and members. CommunityAboutPage reads the community from the view
 * model's state, wraps the content in labeled metadata and community colors, and sends user clicks
 * to view model methods. The view model answers on an Rx effects stream, which the page subscribes
 * to while it is composed and turns into Navigator calls. Each clickable row dispatches
 * BceClickEvent under its own label before it runs its callback.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.twitter.communities.detail.about.CommunitiesDetailAboutViewModel
import com.twitter.communities.subsystem.api.args.CommunitiesMembersContentViewArgs
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

/**
 * A 1dp divider drawn at half opacity, used between the page's sections.
 */
@Composable
fun AboutDivider() {
    Divider(
        modifier = Modifier
            .height(1.dp)
            .alpha(0.5f),
        color = AppTheme.colors.divider
    )
}

@Composable
private fun NavigationSection(
    title: String,
    subtitle: String,
    tag: String,
    onClick: () -> Unit
) {
    // The tag labels the metadata around this section, so the click event below is dispatched
    // under it. The event is sent before onClick runs.
    ProvideLabeledBceMetadata(tag) {
        val eventSink = BceEvents.current
        SectionTitle(title)
        Row(
            modifier = Modifier
                .clickable {
                    eventSink.dispatch(BceClickEvent)
                    onClick()
                }
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalGutter()
            Text(text = subtitle)
            // The weighted spacer takes the leftover width, which pushes the chevron to the row's
            // end.
            Spacer(Modifier.weight(1f))
            Icon(
                painter = painterResource(IconsR.drawable.ic_chevron_right),
                contentDescription = null,
                tint = AppTheme.colors.secondaryIcon
            )
            HorizontalGutter()
        }
    }
}

@Composable
private fun AboutContent(
    community: Community,
    onModeratorsClick: () -> Unit,
    onMembersClick: () -> Unit,
    onRuleClick: (String) -> Unit
) {
    Column {
        AboutHeader(community)
        AboutDivider()
        // The rules header, list and trailing divider appear only when the community has at least
        // one rule. With no rules, the header divider is followed directly by the moderators
        // section.
        if (community.rules.isNotEmpty()) {
            RulesSectionHeader(
                stringResource(R.string.community_rules_title),
                stringResource(R.string.community_rules_subtitle)
            )
            RulesList(community.rules, false, onRuleClick)
            AboutDivider()
        }
        // The count is passed twice: toInt() chooses the plural form, and the original value fills
        // the format argument. For example, a count of 1 picks the singular form in English.
        NavigationSection(
            title = stringResource(R.string.community_moderators_title),
            subtitle = quantityStringResource(
                R.plurals.community_moderators_count,
                community.moderatorCount.toInt(),
                community.moderatorCount
            ),
            tag = "moderators",
            onClick = { onModeratorsClick() }
        )
        AboutDivider()
        NavigationSection(
            title = stringResource(R.string.community_members_title),
            subtitle = quantityStringResource(
                R.plurals.community_members_count,
                community.memberCount.toInt(),
                community.memberCount
            ),
            tag = "members",
            onClick = { onMembersClick() }
        )
        AboutDivider()
    }
}

/**
 * The defaults resolve the view model from the owner's registry, keyed by class and an empty
 * string, and take the navigator from the view object graph. Callers can supply their own instead.
 */
@Composable
fun CommunityAboutPage(
    viewModel: CommunitiesDetailAboutViewModel = resolveViewModel(
        LocalViewModelOwner.current.registry.get(
            ViewModelKey.Typed(ViewModelClassKey(CommunitiesDetailAboutViewModel::class.java, ""))
        )
    ) as CommunitiesDetailAboutViewModel,
    navigator: Navigator<*> = currentViewObjectGraph().subgraph(DefaultViewSubgraph::class.java).navigator
) {
    // Maps each effect to navigation. ShowMembers and ShowModerators build the same args type and
    // differ only by the trailing true. The user id is converted to Long for the profile args.
    val handleEffect: suspend (CommunitiesDetailAboutEffect) -> Unit = { effect ->
        when (effect) {
            is CommunitiesDetailAboutEffect.OpenUserProfile ->
                navigator.startActivity(UserProfileArgs.Builder().setUserId(effect.userId.toLong()).build())
            is CommunitiesDetailAboutEffect.ShowMembers ->
                navigator.navigateTo(CommunitiesMembersContentViewArgs(effect.community))
            is CommunitiesDetailAboutEffect.ShowModerators ->
                navigator.navigateTo(CommunitiesMembersContentViewArgs(effect.community, true))
            is CommunitiesDetailAboutEffect.OpenUrl ->
                navigator.startActivity(UriActivityArgs(Uri.parse(effect.url)))
        }.exhaustive
    }

    // Effects emitted by the view model are handled on the composition's coroutine scope
    // for as long as this page stays in the composition.
    val scope = rememberCoroutineScope()
    // Keyed on viewModel and scope, so if either changes, the old subscription is disposed and a
    // new one is made. Each effect gets its own launched coroutine, so the suspending handler runs
    // outside the Rx callback.
    DisposableEffect(viewModel, scope) {
        val disposable = viewModel.effects()
            .ofType(CommunitiesDetailAboutEffect::class.java)
            .subscribeBy(
                onError = defaultErrorHandler(),
                onNext = { effect ->
                    scope.launch { handleEffect(effect) }
                }
            )
        // Ends the subscription so that effects stop reaching the navigator once the page leaves
        // composition.
        onDispose { disposable.dispose() }
    }

    // Delegated state: the page recomposes whenever the view state's community changes.
    val community by collectViewState(viewModel, CommunitiesDetailAboutViewState::community)
    // Attaches the community id to the metadata and nests the "about" label inside it, so clicks
    // on this page carry both.
    ProvideBceMetadata(BceMetadata("community", CommunityBceDetails(community.id))) {
        ProvideLabeledBceMetadata("about") {
            // Builds the palette from the community's theme color and the current scheme. Content
            // below reads AppTheme.colors, so dividers and icons take the community palette.
            ProvideAppColors(
                communityColors(
                    rememberThemeColor(CommunityTheme.from(community).color),
                    AppTheme.colors.scheme
                )
            ) {
                AboutContent(
                    community = community,
                    onModeratorsClick = { viewModel.onModeratorsClicked() },
                    onMembersClick = { viewModel.onMembersClicked() },
                    onRuleClick = { viewModel.onRuleClicked(it) }
                )
            }
        }
    }
}

/**
 * Resolves the view model with the same registry key as CommunityAboutPage, so it can forward
 * creator taps without a parameter.
 */
@Composable
private fun AboutHeader(
    community: Community,
    viewModel: CommunitiesDetailAboutViewModel = resolveViewModel(
        LocalViewModelOwner.current.registry.get(
            ViewModelKey.Typed(ViewModelClassKey(CommunitiesDetailAboutViewModel::class.java, ""))
        )
    ) as CommunitiesDetailAboutViewModel
) {
    Column {
        SectionTitle(stringResource(R.string.community_about_title))
        // Shows the description only when it is neither null nor blank. This check is what makes
        // the !! below non-null.
        if (!community.description.isNullOrBlank()) {
            BodyText(community.description!!)
        }
        IconAnnotatedRow(
            R.drawable.ic_visibility,
            AnnotatedString(stringResource(R.string.community_about_visibility))
        )
        IconAnnotatedRow(
            R.drawable.ic_membership,
            AnnotatedString(stringResource(R.string.community_about_membership))
        )
        val createdAt = DateFormatter().formatLongDate(LocalContext.current.resources, community.createdAt)
        // With a creator, the text holds "@username", and the creator's stringId is attached under
        // USER_ANNOTATION through the "{{}}" placeholder. IconAnnotatedRow's click lookup uses
        // that same key. Without a creator, the text is plain and has no annotation, so taps do
        // nothing.
        val createdText: AnnotatedString = if (community.creator != null) {
            val text = stringResource(
                R.string.community_created_by,
                createdAt,
                "@" + community.creator!!.username
            )
            val style = SpanStyle(color = AppTheme.colors.primary)
            buildPlaceholderAnnotatedString(
                text,
                style,
                "{{}}",
                community.creator!!.stringId,
                AnnotationType.USER_ANNOTATION
            )
        } else {
            AnnotatedString(stringResource(R.string.community_created_on, createdAt))
        }
        // The "user" label scopes the click event. The annotation's item, which is the creator's
        // stringId, goes to onUserClicked.
        ProvideLabeledBceMetadata("user") {
            val eventSink = BceEvents.current
            IconAnnotatedRow(
                R.drawable.ic_calendar,
                createdText,
                onAnnotationClick = { stringAnnotation ->
                    eventSink.dispatch(BceClickEvent)
                    viewModel.onUserClicked(stringAnnotation.item)
                }
            )
        }
    }
}

/**
 * Uses the same 16dp horizontal and 12dp vertical padding as BodyText, so titles and body text
 * line up.
 */
@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The default onAnnotationClick does nothing, so the visibility and membership rows ignore taps.
 */
@Composable
private fun IconAnnotatedRow(
    icon: Int,
    value: AnnotatedString,
    onAnnotationClick: (AnnotatedString.Range<String>) -> Unit = {}
) {
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = AppTheme.colors.icon,
            modifier = Modifier.padding(start = Spacing.iconStart, end = Spacing.iconEnd)
        )

        // A tap queries only USER_ANNOTATION ranges covering the tapped offset and passes on the
        // first one. For example, if the annotation spans offsets 11 to 17, a tap at offset 3
        // returns an empty list and is ignored.
        AnnotatedClickableText(
            text = value,
            modifier = Modifier.padding(end = Spacing.textEnd),
            fontSize = 15.sp,
            onClick = { offset ->
                val tag = AnnotationType.USER_ANNOTATION.key
                val annotation = value.getStringAnnotations(tag, offset, offset).firstOrNull()
                if (annotation != null) {
                    onAnnotationClick(annotation)
                }
            }
        )
    }
}

@Composable
fun BodyText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        fontSize = 15.sp
    )
}

/**
 * A full-width button 44dp tall under the "see_more" label. It dispatches the click event before
 * calling onClick.
 */
@Composable
fun SeeMoreButton(
    onClick: () -> Unit
) {
    ProvideLabeledBceMetadata("see_more") {
        val eventSink = BceEvents.current
        Box(
            modifier = Modifier
                .height(44.dp)
                .clickable {
                    eventSink.dispatch(BceClickEvent)
                    onClick()
                }
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.see_more),
                color = AppTheme.colors.primary
            )
        }
    }
}
