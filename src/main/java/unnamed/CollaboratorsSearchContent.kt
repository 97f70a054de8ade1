/*
 * A collaborator search screen that keeps the typed query in local saveable state and reports each
 * edit and button press to the view model as dispatched events. Results are read from the view
 * model's state and shown either as a user list or as an empty state. While the screen is in
 * composition, the view model's effect stream is subscribed, and a ClearQuery effect empties the
 * local query.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.twitter.app.collabs.search.CollaboratorsSearchViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

/**
 * Unless a caller supplies one, the model is looked up by class with an empty key and cast to
 * CollaboratorsSearchViewModel.
 */
@Composable
private fun CollaboratorsSearch(
    modifier: Modifier = Modifier,
    model: CollaboratorsSearchViewModel = castViewModel(
        LocalViewModelProvider.current.viewModels()
            .get(ViewModelLookup.ByClass(ViewModelClassKey(CollaboratorsSearchViewModel::class.java, "")))
    ) as CollaboratorsSearchViewModel
) {
    val results by model.property(CollaboratorsSearchViewState::results)
    // The query text lives here, not in the view model, so the field's contents survive
    // saved-state restoration. The view model only receives copies through QueryChanged.
    var query by rememberSaveable { mutableStateOf("") }

    // Clears the query text when the view model emits the matching effect
    val handleEffect: suspend (UserProfileEvent) -> Unit = { effect ->
        if (effect is UserProfileEvent.ClearQuery) {
            query = ""
        }
    }
    val scope = rememberCoroutineScope()
    // Because the effect is keyed on model and scope, a new model or scope disposes the old
    // subscription and starts a fresh one. onDispose ends the subscription when the screen leaves
    // composition.
    DisposableEffect(model, scope) {
        val disposable = model.effects()
            .ofType(UserProfileEvent::class.java)
            .subscribeBy(onError = defaultOnErrorHandler()) { effect ->
                scope.launch { handleEffect(effect) }
            }
        onDispose {
            disposable.dispose()
        }
    }

    Column(modifier = modifier) {
        // The top-bar clear icon sends CloseClicked. It does not touch the query.
        ClearIconButton(onClick = { model.dispatch(CloseClicked) })
        SearchBar(
            query,
            stringResource(R.string.search_hint),
            Modifier.padding(horizontal = 16.dp),
            { updatedQuery ->
                query = updatedQuery
                model.dispatch(QueryChanged(updatedQuery))
            },
            { model.dispatch(ClearSearchClicked) }
        )
        SectionSpacer()
        SearchResultsContent(
            results = results,
            onAvatarClicked = { user -> model.dispatch(AvatarClicked(user)) },
            onUserClicked = { user -> model.dispatch(UserClicked(user)) },
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

@Composable
private fun ClearIconButton(onClick: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(onClick = onClick) {
                Icon(
                    imageVector = Icons.Default.Clear,
                    contentDescription = null
                )
            }
        },
        backgroundColor = ThemeResolver.colors.primary,
        elevation = 0.dp
    )
}

@Composable
private fun EmptySearchResults(modifier: Modifier = Modifier) {
    EmptyStateView(
        modifier,
        stringResource(R.string.search_empty_title),
        description = stringResource(R.string.search_empty_description)
    )
}

@Composable
private fun UserList(
    users: List<User>,
    onAvatarClicked: (User) -> Unit,
    onUserClicked: (User) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier = modifier, state = rememberLazyListState()) {
        items(users) { user ->
            UserRow(user, onAvatarClicked, onUserClicked)
        }
    }
}

@Composable
private fun SearchResultsContent(
    results: SearchResults,
    onAvatarClicked: (User) -> Unit,
    onUserClicked: (User) -> Unit,
    modifier: Modifier = Modifier
) {
    // The crossfade target is a Boolean, so it animates only when results switch between loaded
    // and not loaded. The extra type check covers a slot that is fading out with hasResults true
    // after results stopped being Loaded; that slot shows the empty state.
    Crossfade(targetState = results is SearchResults.Loaded) { hasResults ->
        if (hasResults && results is SearchResults.Loaded) {
            UserList(results.users, onAvatarClicked, onUserClicked)
        } else {
            EmptySearchResults(modifier.emptyStateLayout())
        }
    }
}

@Composable
fun UserRow(
    user: User,
    onAvatarClicked: (User) -> Unit,
    onUserClicked: (User) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .clickable { onUserClicked(user) }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RowEdgeSpacer()
        // The shared interaction source passes avatar presses to UserAvatar, and indication = null
        // stops this clickable from drawing its own feedback. Taps on the avatar go to
        // onAvatarClicked instead of the row.
        val interactionSource = remember { MutableInteractionSource() }
        UserAvatar(
            user,
            Modifier.clickable(interactionSource = interactionSource, indication = null) { onAvatarClicked(user) },
            interactionSource,
            size = AvatarSize.Preset.Regular
        )
        AvatarSpacer()
        // Weight 1f gives the text column all the width left between the avatar and the trailing
        // spacer.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // user.name must be non-null. A null name throws IllegalArgumentException.
            DisplayNameText(requireNotNull(user.name), Modifier, user.isVerified, user.isProtected)
            StyledText(
                text = formatHandle(user.username) ?: "",
                color = ThemeResolver.colors.secondary,
                maxLines = 1,
                style = ThemeResolver.typography.body
            )
        }
        RowEdgeSpacer()
    }
}
