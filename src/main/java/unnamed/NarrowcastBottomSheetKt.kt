/*
 * Builds the narrowcast audience picker sheet in Compose from a view model's state.
 * NarrowcastSheet reads the item list, the selected item and the enabled flag from the view model
 * and lays them out in a fixed order: label, placeholder row, the first
 * TrustedFriendsNarrowcastItem, a loading row, then communities. renderListItem maps each item
 * variant to its row composable. Taps go back to the view model as audience selections or edit
 * events. The sheet also forwards TrustedFriendsRoute effects to the EffectHandler until it leaves
 * the composition.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.twitter.narrowcast.bottomsheet.NarrowcastBottomSheetViewModel
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch
import unnamed.NarrowcastItem.CommunitiesNarrowcastItem
import unnamed.NarrowcastItem.LoadingItem
import unnamed.NarrowcastItem.PlaceholderItem
import unnamed.NarrowcastItem.TrustedFriendsNarrowcastItem

/**
 * Picks the row composable from the item variant, and a row counts as selected only when the
 * caller passes selected. onSelectDefault must be non-null for a TrustedFriendsNarrowcastItem,
 * because the `!!` there throws otherwise; the other variants ignore it.
 */
@Composable
fun renderListItem(
    item: NarrowcastItem,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (NarrowcastType) -> Unit,
    onSelectDefault: (() -> Unit)? = null
) {
    when (item) {
        is PlaceholderItem -> PlaceholderRow(
            NarrowcastType.ERROR, R.string.placeholder_item_title, R.drawable.placeholder_item_icon,
            ThemeColors.iconForeground, ThemeColors.placeholderIconBackground, selected, modifier, onClick
        )
        // LoadingItem is matched by equality as a single instance, while PlaceholderItem is
        // matched with a type check; both render the same row with different types, strings and
        // backgrounds.
        LoadingItem -> PlaceholderRow(
            NarrowcastType.LOADING, R.string.loading_item_title, R.drawable.loading_item_icon,
            ThemeColors.iconForeground, ThemeColors.loadingIconBackground, selected, modifier, onClick
        )
        is TrustedFriendsNarrowcastItem -> TrustedFriendsRow(item, selected, modifier, onClick, onSelectDefault!!)
        is CommunitiesNarrowcastItem -> CommunitiesRow(item, selected, modifier, onClick)
    }
}

@Composable
private fun renderLabel() {
    val container = Modifier.wrapContentHeight()
    // Gives the centered title 28dp of space above and below and spans the full width.
    val spacer = container.padding(top = 28.dp, bottom = 28.dp).fillMaxWidth()
    Box(modifier = spacer, contentAlignment = Alignment.Center) {
        StyledText(
            text = stringResource(R.string.narrowcast_label),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title
        )
    }
}

/**
 * The default model is fetched from LocalViewModelStore by class and key. Each collected property
 * is read through .value, so a state change recomposes the list.
 */
@Composable
fun NarrowcastSheet(
    effectHandler: EffectHandler,
    modifier: Modifier = Modifier,
    model: NarrowcastBottomSheetViewModel = cast(
        LocalViewModelStore.current.provider.get(
            ViewModelRequest.Keyed(ViewModelKey(NarrowcastBottomSheetViewModel::class.java, ""))
        )
    ),
) {
    val itemsObserver = model.collectProperty(NarrowcastBottomSheetViewState::narrowcastItems)
    val selectedObserver = model.collectProperty(NarrowcastBottomSheetViewState::selectedItem)
    val isEnabledObserver = model.collectProperty(NarrowcastBottomSheetViewState::narrowcastEnabled)
    val scope = rememberCoroutineScope()
    // Forwards every view model effect to the handler while this sheet is in the composition
    DisposableEffect(model, scope) {
        // ofType lets only TrustedFriendsRoute effects through, and other effect types are dropped
        // here. Each one is handled in a coroutine on the composition scope, so handling can
        // suspend without blocking the Rx callback.
        val observer = model.effects().ofType<TrustedFriendsRoute>()
            .subscribeBy(onError = getDefaultOnErrorHandler()) { effect ->
                scope.launch { effectHandler.handle(effect) }
            }
        // Disposing on leave, or when model or scope changes, ends the subscription.
        onDispose { observer.dispose() }
    }
    // The interop connection lets this list's scrolling cooperate with a View-based nested-scroll
    // parent that hosts it.
    LazyColumn(modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection())) {
        item { renderLabel() }
        // The placeholder row is always shown, and it is selected only when selectedItem equals
        // PlaceholderItem.
        item {
            renderListItem(
                PlaceholderItem,
                selectedObserver.value == PlaceholderItem,
                Modifier.padding(NarrowcastDimens.itemPadding),
                model::onAudienceSelected
            )
        }
        // Only the first matching item is rendered, so any later items of that type are ignored.
        itemsObserver.value.firstOrNull { it is TrustedFriendsNarrowcastItem }?.let {
            item {
                NarrowcastDivider()
                // The cast gives access to listId and listName, which the click handlers read.
                val trustedFriendsItem: TrustedFriendsNarrowcastItem = cast(it)
                renderListItem(
                    it,
                    selectedObserver.value == it,
                    Modifier.padding(NarrowcastDimens.itemPadding),
                    { type ->
                        // Without a list yet, selecting opens the list editor instead
                        if (trustedFriendsItem.listId != 0L) {
                            // For example, with listId 42 a tap selects the audience; with listId
                            // 0 the same tap dispatches EditTrustedFriends(0, listName).
                            model.onAudienceSelected(type)
                        } else {
                            model.dispatch(
                                NarrowcastBottomSheetEvent.EditTrustedFriends(
                                    trustedFriendsItem.listId,
                                    trustedFriendsItem.listName
                                )
                            )
                        }
                    },
                    {
                        // This secondary action always opens the editor, whatever the value of
                        // listId.
                        model.dispatch(
                            NarrowcastBottomSheetEvent.EditTrustedFriends(
                                trustedFriendsItem.listId,
                                trustedFriendsItem.listName
                            )
                        )
                    }
                )
            }
        }
        // The loading row appears only while the item list contains LoadingItem.
        if (itemsObserver.value.contains(LoadingItem)) item {
            NarrowcastDivider()
            renderListItem(
                LoadingItem,
                selectedObserver.value == LoadingItem,
                Modifier.padding(NarrowcastDimens.itemPadding),
                model::onAudienceSelected
            )
        }
        val communities = itemsObserver.value.filterIsInstance<CommunitiesNarrowcastItem>()
        val isEnabled = isEnabledObserver.value
        // Communities stay hidden when narrowcast is disabled, even if such items exist. The
        // divider is added as its own list item ahead of them.
        if (isEnabled && communities.isNotEmpty()) {
            item { NarrowcastDivider() }
            NarrowcastItemsList(
                communities,
                selectedObserver.value,
                Modifier.padding(NarrowcastDimens.itemPadding),
                model::onAudienceSelected
            )
        }
    }
}
