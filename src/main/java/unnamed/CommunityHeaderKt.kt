/*
 * Renders a community's detail header with Jetpack Compose. CommunityHeader collects the community
 * and join-button state from a view model and shows a centered spinner until the community is
 * non-null. Once it is, Header stacks the banner, title, member facepile and count, share/invite
 * and join actions, and an optional collapsible description. All of this sits inside a theme
 * overlay whose background animates to the community's color. User taps travel back as the view
 * model method references that CommunityHeader passes down through Header into JoinButton,
 * HeaderContent and the member views.
 */
package unnamed

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.twitter.communities.detail.header.CommunitiesDetailHeaderViewModel

@Composable
private fun CommunityDescription(description: String, initiallyExpanded: Boolean) {
    // The remember call has no keys, so initiallyExpanded only seeds the state on first
    // composition; later changes to that argument are ignored while this composable stays in the
    // tree.
    val (expanded, setExpanded) = remember { mutableStateOf(initiallyExpanded) }
    // Tapping toggles between two lines and unlimited lines without a ripple, since indication is
    // null. animateContentSize animates the resulting height change. The click lambda is
    // remembered keyed on expanded, so each toggle builds a new lambda that captures the current
    // value instead of a stale one.
    Text(
        text = description,
        modifier = Modifier
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = remember(setExpanded, expanded) { { setExpanded(!expanded) } },
            )
            .animateContentSize(),
        fontSize = 15.sp,
        overflow = TextOverflow.Ellipsis,
        // Collapsed descriptions are limited to two lines
        maxLines = if (expanded) Int.MAX_VALUE else 2,
    )
}

/**
 * When no view model is passed, the default looks one up in the graph provided by
 * LocalViewModelGraph under a typed key and casts it to CommunitiesDetailHeaderViewModel.
 */
@Composable
fun CommunityHeader(
    viewModel: CommunitiesDetailHeaderViewModel = requireViewModel(
        LocalViewModelGraph.current.viewModels().get(
            ViewModelKey.Typed(ViewModelType(CommunitiesDetailHeaderViewModel::class.java, "")),
        ),
    ) as CommunitiesDetailHeaderViewModel,
) {
    // Both fields are collected as Compose state, so any change in the view model's view state
    // recomposes the header.
    val community by viewModel.collectAsState(CommunitiesDetailHeaderViewState::community)
    val joinButtonState by viewModel.collectAsState(CommunitiesDetailHeaderViewState::joinButtonState)

    // The !! below is needed because a delegated property cannot be smart-cast after the null
    // check. The description is shown only when the role is NON_MEMBER.
    if (community != null) {
        Header(
            community = community!!,
            showDescription = community!!.role == CommunityRole.NON_MEMBER,
            buttonState = joinButtonState,
            membersClicked = viewModel::showMembers,
            inviteButtonClicked = viewModel::inviteUsers,
            joinButtonClicked = viewModel::onClickJoinCommunity,
            joinedButtonClicked = viewModel::onClickLeaveCommunity,
            joinedDisabledButtonClicked = viewModel::onClickDisabledJoinCommunity,
            requestToJoinButtonClicked = viewModel::onClickRequestToJoinCommunity,
            onShareViaClicked = viewModel::onClickShare,
            onCopyLinkClicked = viewModel::onCopyLinkClicked,
        )
    } else {
        // Shown while the view state has no community yet.
        LoadingPlaceholder()
    }
}

@Composable
fun JoinButton(
    buttonState: JoinButtonState,
    joinButtonClicked: () -> Unit,
    joinedButtonClicked: () -> Unit,
    joinedDisabledButtonClicked: () -> Unit,
    requestToJoinButtonClicked: () -> Unit,
    community: Community,
) {
    // Each JoinButtonState maps to one button appearance and one callback; UNKNOWN renders nothing
    // at all.
    when (buttonState) {
        JoinButtonState.UNKNOWN -> {
            // do nothing
        }
        // JOIN and REQUEST share a filled style whose colors include the community's
        // BottomSheetType color, so the button matches the header background tint.
        JoinButtonState.JOIN -> HorizonButton(
            text = stringResource(R.string.join),
            style = ButtonConfig(
                style = HighlightStyle.Filled,
                colorScheme = ButtonColorScheme.Custom(
                    CustomButtonColors(
                        ThemeResolver.colors.primary,
                        colorResource(BottomSheetType.of(community).color),
                        ThemeResolver.colors.primary,
                    ),
                ),
            ),
            onClick = joinButtonClicked,
        )
        // JOINED is outlined in the primary color, and tapping it routes to the leave handler.
        JoinButtonState.JOINED -> HorizonButton(
            text = stringResource(R.string.joined),
            style = ButtonConfig(
                style = HighlightStyle.Outlined,
                colorScheme = ButtonColorScheme.Custom(
                    CustomButtonColors(
                        ThemeResolver.colors.primary,
                        ThemeResolver.colors.primary,
                        ThemeResolver.colors.primary,
                    ),
                ),
            ),
            onClick = joinedButtonClicked,
        )
        // JOINUNAVAILABLE reads "Join" like JOIN but uses the disabled color scheme and medium
        // size. Its clicks still reach joinedDisabledButtonClicked, which lets the view model
        // react to taps on an unavailable join.
        JoinButtonState.JOINUNAVAILABLE -> HorizonButton(
            text = stringResource(R.string.join),
            style = ButtonConfig(
                style = HighlightStyle.Filled,
                colorScheme = disabledButtonColorScheme(),
            ),
            size = ButtonStyle.MediumButtonStyle(),
            onClick = joinedDisabledButtonClicked,
        )
        JoinButtonState.REQUEST -> HorizonButton(
            text = stringResource(R.string.request_to_join),
            style = ButtonConfig(
                style = HighlightStyle.Filled,
                colorScheme = ButtonColorScheme.Custom(
                    CustomButtonColors(
                        ThemeResolver.colors.primary,
                        colorResource(BottomSheetType.of(community).color),
                        ThemeResolver.colors.primary,
                    ),
                ),
            ),
            onClick = requestToJoinButtonClicked,
        )
        // PENDING looks disabled and has an empty click handler, so taps do nothing.
        JoinButtonState.PENDING -> HorizonButton(
            text = stringResource(R.string.pending),
            style = ButtonConfig(
                style = HighlightStyle.Outlined,
                colorScheme = disabledButtonColorScheme(),
            ),
            size = ButtonStyle.MediumButtonStyle(),
            onClick = {},
        )
    }.exhaustive
}

@Composable
private fun HeaderContent(
    community: Community,
    onShareViaClicked: () -> Unit,
    onCopyLinkClicked: () -> Unit,
    inviteButtonClicked: () -> Unit,
) {
    // Invites are offered only when the permission is the Allowed variant; any other
    // InvitePermission hides the invite action.
    val canInvite = community.invitePermission is InvitePermission.Allowed
    Row {
        // With the feature switch on, the share menu is always shown and receives canInvite to
        // decide about its invite entry. With it off, only the invite icon appears, and only if
        // inviting is allowed. Otherwise the Row stays empty.
        if (FeatureSwitches.isEnabled()) {
            ShareInviteMenu(
                canInvite,
                onShareViaClicked,
                onCopyLinkClicked,
                inviteButtonClicked,
            )

            Preview()
        } else if (canInvite) {
            InviteIconButton(inviteButtonClicked)

            Preview()
        }
    }
}

@Composable
fun Title(title: String) {
    Text(
        text = title,
        maxLines = 2,
        style = ThemeResolver.typography.headline,
    )
}

@Composable
private fun MemberAvatars(users: List<User>, onClick: () -> Unit) {
    // The renderer is fetched here so the click handler can emit TapFeedback before running
    // onClick.
    val listRenderer = ListRenderer.provideRenderer()

    // Only the last three users are shown, for example five users A through E yield C, D, E; the
    // sublist is recomputed only when the users list changes.
    val avatarUsers = remember(users) { users.takeLast(3) }

    val modifier = Modifier.clickable {
        listRenderer.handle(TapFeedback)
        onClick()
    }
    // Each avatar gets a 2dp border in the background color, which visually separates overlapping
    // faces in the pile.
    val borderColor = ThemeResolver.colors.background
    val borderWidth = 2.dp
    // The accessibility text names all three selected users, including any who are dropped below
    // for lacking a profile image.
    val contentDescription = NameFormatter.pluralizedNames(avatarUsers, User::name)
    val avatarSize = AvatarSize.Small
    // Only users with a profile image get an avatar
    Facepile(
        avatarUsers.filter { it.profileImageUrl != null },
        contentDescription,
        modifier,
    ) { user ->
        val imageUrl = user.profileImageUrl!!
        // The !! holds because the filter above kept only users whose profileImageUrl is non-null.
        UserImage(
            url = imageUrl,
            contentDescription = null,
            modifier = Modifier.border(borderWidth, borderColor, UserImageShapes.shape(user)),
            size = avatarSize,
        )
    }
}

/**
 * Displays the header for a particular community
 */
@Composable
fun Header(
    community: Community,
    theme: BottomSheetType = BottomSheetType.of(community),
    showDescription: Boolean,
    isDescriptionExpanded: Boolean = false,
    showMembers: Boolean = true,
    showActions: Boolean = true,
    showDivider: Boolean = true,
    buttonState: JoinButtonState,
    membersClicked: () -> Unit,
    inviteButtonClicked: () -> Unit,
    joinButtonClicked: () -> Unit,
    joinedButtonClicked: () -> Unit,
    joinedDisabledButtonClicked: () -> Unit,
    requestToJoinButtonClicked: () -> Unit,
    onShareViaClicked: () -> Unit,
    onCopyLinkClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // When theme resolves to a different color, the background animates to it rather than jumping.
    val backgroundColor by animateColorAsState(colorResource(theme.color))

    // Everything inside reads ThemeResolver colors from an overlay built from the animated
    // background and the overlay content color.
    HorizonThemeScope(
        createThemeColorsOverlay(
            backgroundColor,
            ThemeColors.overlayContent,
        ),
    ) {
        // Icons and text without an explicit color default to the overlay's primary color.
        CompositionLocalProvider(LocalContentColor provides ThemeResolver.colors.primary) {
            Column(modifier = modifier) {
                // The banner height comes from a dimension resource and is passed through the
                // modifier, so the placeholder box takes the same height.
                HeaderImageOrPlaceholder(
                    community.banner,
                    Modifier.height(dimensionResource(R.dimen.header_banner_height)),
                )
                Surface(color = ThemeResolver.colors.background) {
                    Column {
                        // A 10dp strip of the overlay content color at 10% opacity separates the
                        // banner from the body.
                        Divider(
                            modifier = Modifier.height(10.dp).fillMaxWidth().alpha(0.1f),
                            color = ThemeColors.overlayContent,
                        )
                        VerticalSpacer()
                        Column(modifier = Modifier.padding(horizontal = Spacing.horizontalPadding)) {
                            Title(community.name)
                            Preview()
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Both the facepile and the count call membersClicked, so either
                                // opens the member list.
                                if (showMembers) {
                                    Tagged("members") {
                                        MemberAvatars(community.facepileUsers, membersClicked)
                                        HorizontalSpacer()
                                        MemberCount(community.memberCount, membersClicked)
                                    }
                                }
                                // The weighted spacer absorbs the free width, pushing the actions
                                // to the row's end.
                                Spacer(Modifier.weight(1f))
                                // Actions need both the global feature switch and the caller's
                                // showActions flag.
                                if (FeatureSwitches.isActionsEnabled() && showActions) {
                                    HeaderContent(
                                        community,
                                        onShareViaClicked,
                                        onCopyLinkClicked,
                                        inviteButtonClicked,
                                    )
                                    JoinButton(
                                        buttonState,
                                        joinButtonClicked,
                                        joinedButtonClicked,
                                        joinedDisabledButtonClicked,
                                        requestToJoinButtonClicked,
                                        community,
                                    )
                                }
                            }
                            // Null, empty or whitespace-only descriptions are skipped, which also
                            // guarantees the !! below is non-null.
                            if (!community.description.isNullOrBlank() && showDescription) {
                                VerticalSpacer()
                                CommunityDescription(community.description!!, isDescriptionExpanded)
                            }
                            BottomSpacer()
                        }
                    }
                }
                // Callers embedding the header elsewhere can turn off the trailing section
                // divider.
                if (showDivider) {
                    SectionDivider()
                }
            }
        }
    }
}

@Composable
private fun HeaderImage(media: MediaEntity, modifier: Modifier = Modifier) {
    // The banner URL is read from the media's name; a default image variant is shown while it
    // loads.
    val url = media.name.url
    val placeholder = ImageUrls.get().variants().default()
    Image(
        url = url,
        modifier = modifier.fillMaxWidth(),
        placeholder = placeholder,
    )
}

@Composable
fun HeaderImageOrPlaceholder(media: MediaEntity?, modifier: Modifier = Modifier) {
    // A missing banner becomes a surface-colored box with the same modifier, so the layout height
    // stays unchanged.
    if (media != null) {
        HeaderImage(media, modifier)
    } else {
        Box(
            modifier.background(color = ThemeResolver.colors.surface).fillMaxWidth(),
        )
    }
}

@Composable
private fun InviteIconButton(onClick: () -> Unit) {
    // A 36dp circular outlined button with zero content padding, so the plus icon sits centered;
    // the icon has no content description.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.size(36.dp),
        shape = CircleShape,
        border = BorderStroke(ButtonDefaults.OutlinedBorderSize, ThemeResolver.colors.primary),
        contentPadding = PaddingValues(0.dp),
    ) {
        Icon(imageVector = Icons.Default.Add, contentDescription = null)
    }
}

@Composable
private fun LoadingPlaceholder() {
    // The spinner is centered in a full-width area whose height comes from a dimension resource.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.header_loading_height)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator()
    }
}

@Composable
private fun MemberCount(count: Long, onClick: () -> Unit) {
    // Counts of 1000 and more are shown in thousands, e.g. "12K"
    val countText = if (count < 1000) {
        count.toString()
    } else {
        "${count / 1000}K"
    }
    // The plural form is chosen from the full count, not the abbreviated text, so 12345 picks the
    // form for 12345 while displaying "12K".
    val text = getQuantityStringRemembered(R.plurals.members, count.toInt(), countText)
    val listRenderer = ListRenderer.provideRenderer()

    Text(
        text = text,
        modifier = Modifier.clickable(
            interactionSource = MutableInteractionSource(),
            indication = null,
        ) {
            // Tap feedback is emitted before the callback runs, matching MemberAvatars.
            listRenderer.handle(TapFeedback)
            onClick()
        },
    )
}
