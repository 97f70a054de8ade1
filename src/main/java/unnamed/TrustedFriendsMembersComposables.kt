/*
 * Renders the trusted friends members screen in Compose: a top bar, then either a single
 * searchable recommended list or a two-tab pager of members and recommended users.
 * TrustedFriendsMembersTabs is the entry point. It reads state from the view model, keeps the
 * search text locally, and passes paged lists, the in-flight id set and action lambdas down to the
 * page composables. Each page shows a loading spinner, an empty-state header or a lazy list of
 * user cards. Taps become TrustedFriendsMembersAction dispatches, and effects emitted by the model
 * are forwarded to the effect handler while the screen is composed.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.twitter.trustedfriends.feature.implementation.members.TrustedFriendsMembersViewModel
import com.twitter.util.user.UserIdentifier
import kotlinx.coroutines.launch

/**
 * Empty-state block with a title over a subtitle in the secondary text color. It is centered
 * vertically in whatever space the caller's modifier grants, aligned to the start edge, with
 * horizontal padding.
 */
@Composable
private fun SectionHeader(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = SpaceTokens.space32Dp),
    ) {
        Text(
            text = title,
            style = ThemeResolver.typography.title,
        )
        Text(
            text = subtitle,
            style = ThemeResolver.typography.subtitle.copy(color = ThemeResolver.colors.textSecondary),
        )
    }
}

/**
 * Lazily renders one user card per index of the paged list. Each card's state combines the item's
 * added flag with whether its user id is in the in-flight set, so a card shows a pending state
 * while an add or remove request for that user is outstanding.
 */
@Composable
private fun UserList(
    items: PagedListState<TrustedFriendsUser>,
    labelProvider: LabelProvider,
    onPrimaryAction: (TrustedFriendsUser) -> Unit,
    onSecondaryAction: (TrustedFriendsUser) -> Unit,
    addRemoveButtonInFlightSet: Set<UserIdentifier>,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        state = rememberLazyListState(),
    ) {
        items(count = items.size) { index ->
            val item = items.getItem(index)
            UserCardComposables.renderUserCard(
                user = item.user,
                membershipState = membershipState(
                    item.isAdded,
                    item.user.id in addRemoveButtonInFlightSet,
                ),
                label = labelProvider.label(item.isAdded),
                onPrimaryAction = { onPrimaryAction(item) },
                onSecondaryAction = { onSecondaryAction(item) },
            )
        }
    }
}

@Composable
private fun LoadingIndicator(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.loadingPadding(),
        contentAlignment = Alignment.Center,
    ) {
        // Shown in place of the list while a page's refresh load state is Loading.
        CircularProgressIndicator()
    }
}

/**
 * Members tab page: the info label on top, then one of three bodies chosen by the refresh load
 * state and by whether emptyContent was supplied.
 */
@Composable
private fun UserListPage(
    items: PagedListState<TrustedFriendsUser>,
    emptyContent: (@Composable (Modifier) -> Unit)?,
    onInfoClick: () -> Unit,
    onPrimaryAction: (TrustedFriendsUser) -> Unit,
    onSecondaryAction: (TrustedFriendsUser) -> Unit,
    addRemoveButtonInFlightSet: Set<UserIdentifier>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        MemberCountLabel(
            onClickListener = onInfoClick,
            modifier = Modifier
                .fillMaxWidth(),
        )
        val refresh = items.loadState.refresh
        when {
            // Loading takes precedence. Otherwise a non-null emptyContent is shown for any other
            // refresh state, without checking for NotLoading as SearchablePage does.
            refresh is PagedLoadState.Loading -> LoadingIndicator(
                modifier = Modifier
                    .fillMaxSize(),
            )
            emptyContent != null -> emptyContent(
                Modifier
                    .fillMaxHeight(),
            )
            // The list hands the card's first callback the page's second action and vice versa.
            else -> UserList(
                items = items,
                labelProvider = { null },
                onPrimaryAction = onSecondaryAction,
                onSecondaryAction = onPrimaryAction,
                addRemoveButtonInFlightSet = addRemoveButtonInFlightSet,
                modifier = Modifier
                    .fillMaxHeight(),
            )
        }
    }
}

/**
 * Recommended page: the same layout as UserListPage plus a search field on top. The field shows
 * searchQuery and reports each edit through onSearchQueryChanged.
 */
@Composable
private fun SearchablePage(
    items: PagedListState<TrustedFriendsUser>,
    emptyContent: (@Composable (Modifier) -> Unit)?,
    onInfoClick: () -> Unit,
    onPrimaryAction: (TrustedFriendsUser) -> Unit,
    onSecondaryAction: (TrustedFriendsUser) -> Unit,
    searchQuery: String,
    onSearchQueryChanged: (String) -> Unit,
    addRemoveButtonInFlightSet: Set<UserIdentifier>,
    modifier: Modifier = Modifier,
) {
    // Resolved once in composable scope, so the labelProvider lambda below only has to choose
    // between this string and null.
    val addedLabel = stringResource(R.string.trusted_friends_added_label)
    Column(
        modifier = modifier,
    ) {
        SearchField(
            value = searchQuery,
            onValueChange = onSearchQueryChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = SpaceTokens.space8Dp,
                    top = SpaceTokens.space8Dp,
                    end = SpaceTokens.space8Dp,
                ),
        )
        MemberCountLabel(
            onClickListener = onInfoClick,
            modifier = Modifier
                .fillMaxWidth(),
        )
        val refresh = items.loadState.refresh
        when {
            refresh is PagedLoadState.Loading -> LoadingIndicator(
                modifier = Modifier
                    .fillMaxSize(),
            )
            // The empty header appears only when refresh is NotLoading. Any other non-loading
            // refresh state falls through to the list, even when empty content was supplied.
            refresh is PagedLoadState.NotLoading && emptyContent != null -> emptyContent(
                Modifier
                    .fillMaxHeight(),
            )
            else -> UserList(
                items = items,
                labelProvider = { added ->
                    if (added) addedLabel else null
                },
                onPrimaryAction = onSecondaryAction,
                onSecondaryAction = onPrimaryAction,
                addRemoveButtonInFlightSet = addRemoveButtonInFlightSet,
                modifier = Modifier
                    .fillMaxHeight(),
            )
        }
    }
}

/**
 * Centered info line whose tail is styled as a link: the label text, one space, then the link text
 * underlined in the primary text color. The whole line is clickable, not only the styled tail.
 */
@Composable
private fun MemberCountLabel(
    onClickListener: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val labelString = stringResource(R.string.trusted_friends_info_text)
    val semanticLabel = stringResource(CommonR.string.link_text)
    val linkColor = ThemeResolver.colors.textPrimary
    // Built once and kept across recompositions, because remember has no keys. The strings and
    // color captured on the first composition are the ones used afterwards.
    val text = remember {
        buildAnnotatedString {
            append(labelString)
            append(" ")
            withStyle(
                style = SpanStyle(
                    color = linkColor,
                    textDecoration = TextDecoration.Underline,
                ),
            ) {
                append(semanticLabel)
            }
        }
    }
    Text(
        text = text,
        modifier = modifier
            .clickable(onClick = onClickListener)
            .padding(
                horizontal = SpaceTokens.labelHorizontalPadding,
                vertical = SpaceTokens.labelVerticalPadding,
            ),
        color = ThemeResolver.colors.textSecondary,
        textAlign = TextAlign.Center,
        style = ThemeResolver.typography.subtitle,
    )
}

/**
 * App bar with a back arrow on the left and one text action on the right. Both forward their
 * clicks to the given callbacks, and the bar sits flat on the surface color with zero elevation.
 */
@Composable
private fun TopBar(
    onBack: () -> Unit,
    onAction: () -> Unit,
) {
    val colors = ThemeResolver.colors
    TopAppBar(
        title = {
            Text(stringResource(R.string.trusted_friends_title))
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            TextButton(onClick = onAction) {
                Text(stringResource(R.string.trusted_friends_action))
            }
        },
        backgroundColor = colors.surface,
        elevation = 0.dp,
    )
}

// Rounded bar drawn under the selected tab.
@Composable
private fun Divider(
    modifier: Modifier = Modifier,
    color: Color = ThemeResolver.colors.surface,
) {
    Spacer(
        modifier = modifier
            .padding(horizontal = SpaceTokens.indicatorHorizontalPadding)
            .height(4.dp)
            .background(color, RoundedCornerShape(CornerTokens.indicatorRadius)),
    )
}

/**
 * Two fixed tabs, members then recommended, driven by the pager. The selected index and the
 * indicator position both read pagerState, and tapping a tab animates the pager, which in turn
 * moves the selection.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun TrustedFriendsMembersTabRow(pagerState: PagerState) {
    val scope = rememberCoroutineScope()
    // pagerTabIndicatorOffset places the accent bar according to the pager's scroll position, so
    // it slides between tabs during a swipe.
    val indicator = @Composable { tabPositions: List<TabPosition> ->
        Divider(
            Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
            ThemeResolver.colors.accent,
        )
    }
    val tabs = listOf(
        stringResource(R.string.trusted_friends_tab_members),
        stringResource(CommonR.string.tab_recommended),
    )
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = ThemeResolver.colors.surface,
        indicator = indicator,
        divider = {},
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    scope.launch {
                        // animateScrollToPage suspends, so it runs in the composition's coroutine
                        // scope and is cancelled if the tab row leaves composition.
                        pagerState.animateScrollToPage(index)
                    }
                },
                text = {
                    Text(
                        text = tab,
                        color = ThemeResolver.colors.textPrimary,
                    )
                },
            )
        }
    }
}

/**
 * Callers can pass their own model. Otherwise the default looks one up in the ambient view model
 * registry by a class-based key and casts the result.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TrustedFriendsMembersTabs(
    effectHandler: TrustedFriendsEffectHandler,
    modifier: Modifier = Modifier,
    model: TrustedFriendsMembersViewModel = requireViewModel(
        LocalViewModelProvider.current.registry.get(
            ViewModelQuery.ByKey(ViewModelKey(TrustedFriendsMembersViewModel::class.java, "")),
        ),
    ) as TrustedFriendsMembersViewModel,
) {
    val coroutineScope = rememberCoroutineScope()

    // The effect is keyed on model and scope, so a change to either disposes the old subscription
    // and subscribes again. Only TrustedFriendsEffect events pass the filter, and each one is
    // handled in a separately launched coroutine. Stream errors go to defaultErrorHandler.
    DisposableEffect(model, coroutineScope) {
        val disposable = model.events()
            .ofType(TrustedFriendsEffect::class.java)
            .subscribeBy(
                onError = defaultErrorHandler(),
                onNext = { effect ->
                    coroutineScope.launch { effectHandler.handleEffect(effect) }
                },
            )
        onDispose {
            disposable.dispose()
        }
    }

    val tabsState by model.collectStates(
        TrustedFriendsMembersState::numberOfTabs,
        TrustedFriendsMembersState::isFirstTimeUser,
    )
    // The destructured second value is the isFirstTimeUser flag, named educationBottomSheetState
    // here; it selects the layout below.
    val (numberOfTabs, educationBottomSheetState) = tabsState
    val recommended = model.collectPagedList(
        TrustedFriendsMembersState::recommended,
    )
    val members = model.collectPagedList(
        TrustedFriendsMembersState::members,
    )
    val addRemoveButtonInFlightSet = model.collectState(
        TrustedFriendsMembersState::addRemoveButtonInFlightSet,
    )
    // Read on every recomposition, but rememberPagerState uses it only when the pager state is
    // first created, so later changes do not move the pager.
    val startPage = model.collectState(TrustedFriendsMembersState::initialPage).value

    val pagerState = rememberPagerState(startPage)
    val onInfoClick: () -> Unit = {
        model.dispatchAction(TrustedFriendsMembersAction.EducationBottomSheetCtaClicked)
    }
    val onPrimaryAction: (TrustedFriendsUser) -> Unit = { user ->
        model.dispatchAction(TrustedFriendsMembersAction.AddRemoveButtonClicked(user))
    }
    val onSecondaryAction: (TrustedFriendsUser) -> Unit = { user ->
        model.dispatchAction(TrustedFriendsMembersAction.RemoveUserClicked(user))
    }
    // The query is kept locally as well as dispatched, so the search field text and the choice of
    // empty header follow what was typed directly.
    val searchQuery = remember { mutableStateOf("") }
    val onSearchQueryChanged: (String) -> Unit = { query ->
        searchQuery.value = query
        model.dispatchAction(TrustedFriendsMembersAction.SearchQueryChanged(query))
    }

    Column(modifier = modifier) {
        TopBar(
            onBack = { model.dispatchAction(TrustedFriendsMembersAction.BackPressed) },
            onAction = { model.dispatchAction(TrustedFriendsMembersAction.ActionClicked) },
        )
        // Three cases. A non-empty recommended list gets no empty content. An empty list with a
        // blank query shows the generic recommended header. An empty list with a query shows the
        // search header, with the query formatted into the subtitle; for example, typing "ann"
        // with no results builds the search-empty subtitle from "ann".
        val recommendedEmptyContent: (@Composable (Modifier) -> Unit)? = if (!recommended.isEmpty) {
            null
        } else if (searchQuery.value.isEmpty()) {
            { emptyModifier ->
                SectionHeader(
                    stringResource(R.string.trusted_friends_recommended_empty_title),
                    stringResource(R.string.trusted_friends_recommended_empty_subtitle),
                    emptyModifier,
                )
            }
        } else {
            { localModifier ->
                SectionHeader(
                    stringResource(R.string.trusted_friends_search_empty_title),
                    stringResource(R.string.trusted_friends_search_empty_subtitle, searchQuery.value),
                    localModifier,
                )
            }
        }
        // First-time users get only the searchable recommended page, with no tabs. All other users
        // get the tab row and pager.
        when (educationBottomSheetState) {
            true -> {
                SearchablePage(
                    recommended,
                    recommendedEmptyContent,
                    onInfoClick,
                    onPrimaryAction,
                    onSecondaryAction,
                    searchQuery.value,
                    onSearchQueryChanged,
                    addRemoveButtonInFlightSet.value,
                    Modifier.fillMaxSize(),
                )
                // Dispatch from a LaunchedEffect rather than during composition.
                LaunchedEffect("educationBottomSheetLaunchedEffectKey") {
                    // The constant key makes this run once each time this branch enters
                    // composition, not on every recomposition. It sends the same action as tapping
                    // the info label.
                    model.dispatchAction(TrustedFriendsMembersAction.EducationBottomSheetCtaClicked)
                }
            }

            false -> {
                // Built whenever the members list is empty. UserListPage still shows the spinner
                // instead while refresh is Loading.
                val membersEmptyContent: (@Composable (Modifier) -> Unit)? = if (members.isEmpty) {
                    { emptyModifier ->
                        SectionHeader(
                            stringResource(R.string.trusted_friends_members_empty_title),
                            stringResource(R.string.trusted_friends_members_empty_subtitle),
                            emptyModifier,
                        )
                    }
                } else null

                pagerState?.let { state ->
                    TrustedFriendsMembersTabRow(state)

                    // The page count comes from state. Each page composes its content only when
                    // the pager asks for that index.
                    HorizontalPager(
                        count = numberOfTabs,
                        state = state,
                    ) { tabIndex ->
                        when (tabIndex) {
                            // Pages are matched by enum ordinal, so the MEMBERS and RECOMMENDED
                            // ordinals must match the tab order of members then recommended. An
                            // index that matches neither renders an empty page.
                            LoadingState.MEMBERS.ordinal -> {
                                UserListPage(
                                    members,
                                    membersEmptyContent,
                                    onInfoClick,
                                    onPrimaryAction,
                                    onSecondaryAction,
                                    addRemoveButtonInFlightSet.value,
                                    modifier = Modifier
                                        .fillMaxSize(),
                                )
                            }

                            LoadingState.RECOMMENDED.ordinal -> {
                                SearchablePage(
                                    recommended,
                                    recommendedEmptyContent,
                                    onInfoClick,
                                    onPrimaryAction,
                                    onSecondaryAction,
                                    searchQuery.value,
                                    onSearchQueryChanged,
                                    addRemoveButtonInFlightSet.value,
                                    modifier = Modifier
                                        .fillMaxSize(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Maps the two flags to a card state, where in flight yields the pending form of the opposite
 * change. Added and in flight gives PendingRemove; not added and in flight gives PendingAdd; added
 * and idle gives Added; not added and idle falls through to NotAdded. The four branches cover
 * every combination of the flags.
 */
fun membershipState(isAdded: Boolean, inFlight: Boolean): MembershipState {
    return when {
        isAdded && inFlight -> MembershipState.PendingRemove
        isAdded.not() && inFlight -> MembershipState.PendingAdd
        isAdded && inFlight.not() -> MembershipState.Added
        else -> MembershipState.NotAdded
    }
}
