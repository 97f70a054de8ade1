package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.twitter.communities.settings.rules.CommunityEditRulesViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

/**
 * Draws one numbered rule; the row opens the rule on tap only while not reordering, and while
 * reordering it shows a drag handle in place of the end spacer.
 */
@Composable
fun CommunityRuleRowItem(
    rule: ModelCommunityRule,
    index: Int,
    isReordering: Boolean,
    onThumbPressed: () -> Unit,
    onClick: () -> Unit,
    onUrlClicked: (String) -> Unit
) {
    // Turning off the click while reordering keeps a tap during a drag from also opening the rule.
    val rowModifier = if (!isReordering) Modifier.clickable(onClick = onClick) else Modifier
    Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
        // The index is zero-based but the shown number is one-based, so index 0 is shown as 1;
        // weight(1f) gives the rule all the width the handle or spacer does not take.
        RuleItem(rule = rule, itemNumber = index + 1, modifier = Modifier.weight(1f), onUrlClicked = onUrlClicked)
        if (isReordering) {
            Icon(
                painter = painterResource(R.drawable.f),
                contentDescription = stringResource(R.string.Z1),
                // Any press on the handle starts dragging the row
                modifier = Modifier
                    .padding(end = ThemeSpacing.iconSpacing)
                    .pointerInput(Unit) {
                        // forEachGesture restarts after each gesture, so every new press calls
                        // onThumbPressed again; only the first down is awaited, and movement and
                        // release are left to the RecyclerView drag.
                        forEachGesture {
                            awaitPointerEventScope {
                                awaitFirstDown()
                                onThumbPressed()
                            }
                        }
                    },
                tint = MaterialTheme.colors.h()
            )
        } else {
            RowEndSpacer()
        }
    }
}

@Composable
fun CommunityRulesList(
    communityTheme: BottomSheetType,
    rulesList: List<ModelCommunityRule>,
    isReordering: Boolean,
    onItemMoved: (Int, Int) -> Unit,
    onItemClicked: (ModelCommunityRule) -> Unit,
    onUrlClicked: (String) -> Unit
) {
    // The factory runs once per view creation, so the ItemTouchHelper, the adapter and the
    // callbacks handed to them are fixed then; later recompositions only reach the update block.
    // The adapter starts drags itself by passing a view holder to startDrag through onRuleMoved.
    AndroidView(factory = { context ->
        val recyclerView = RecyclerView(context).apply {
            // A view id lets Android save and restore this RecyclerView's view state, such as its
            // scroll position.
            id = R.id.m
        }

        val itemDecoration = ItemTouchHelper(ItemMoveCallback(onItemMoved))
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = CommunityEditRulesAdapter(
            communityTheme = communityTheme,
            domainCommunityRules = rulesList,
            onRuleMoved = { viewHolder -> itemDecoration.startDrag(viewHolder) },
            onRuleClicked = onItemClicked,
            onUrlClicked = onUrlClicked
        )
        recyclerView.adapter = adapter

        itemDecoration.attachToRecyclerView(recyclerView)
        recyclerView
    }, update = { recyclerView ->
        val adapter = recyclerView.adapter as CommunityEditRulesAdapter
        adapter.setReordering(isReordering)
        adapter.setRules(rulesList)
    })
}

/**
 * Shows the floating button only while not reordering, fading in and out over 100 ms; the button
 * color comes from the community theme.
 */
@Composable
fun ReorderHint(isReordering: Boolean, communityTheme: BottomSheetType, onClick: () -> Unit) {
    AnimatedVisibility(
        visible = !isReordering,
        enter = fadeIn(animationSpec = tween(100)),
        exit = fadeOut(animationSpec = tween(100))
    ) {
        FloatingActionButton(
            onClick = onClick,
            backgroundColor = colorResource(communityTheme.colorRes),
            contentColor = ThemeColors.fabContentColor
        ) {
            Icon(imageVector = Icons.Filled.Add, contentDescription = null)
        }
    }
}

/**
 * If no model is passed, one is looked up from the local view model provider and cast, which
 * throws if the provider returns another type.
 */
@Composable
fun CommunityEditRulesContent(
    effectHandler: RulesEffectHandler,
    model: CommunityEditRulesViewModel = requireViewModel(
        LocalViewModelProvider.current.resolver().get(
            ViewModelRequest.Keyed(ViewModelKey(CommunityEditRulesViewModel::class.java, ""))
        )
    ) as CommunityEditRulesViewModel
) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the model and the scope, so the subscription is rebuilt when either changes; only
    // CommunityRuleNavigation effects reach the handler, each dispatched in its own coroutine so
    // dispatchEffect may suspend.
    DisposableEffect(model, coroutineScope) {
        // Collect side effects
        val handler = model.effects().ofType(CommunityRuleNavigation::class.java)
            .subscribeBy(
                onError = effectErrorHandler(),
                onNext = { coroutineScope.launch { effectHandler.dispatchEffect(it) } }
            )

        // Disposing stops effects from reaching the handler once this content leaves the
        // composition.
        onDispose { handler.dispose() }
    }

    // Each view-state field is collected on its own, so a change in one recomposes only the
    // readers of that value.
    val theme by model.collectProperty(CommunityEditRulesViewState::community)
    val rulesList by model.collectProperty(CommunityEditRulesViewState::rulesList)
    val showLoadingDialog by model.collectProperty(CommunityEditRulesViewState::showLoadingDialog)
    val isReordering by model.collectProperty(CommunityEditRulesViewState::isReordering)

    // The button's click adds a rule through the model, and it hides itself while isReordering is
    // true.
    Scaffold(floatingActionButton = {
        ReorderHint(
            isReordering = isReordering,
            communityTheme = BottomSheetType.of(theme),
            onClick = model::onAddRuleClicked
        )
    }) {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            EmptyRulesMessage()
            // Moves, taps and link clicks go straight to the model, which is expected to update
            // rulesList and so refresh the adapter.
            CommunityRulesList(
                communityTheme = BottomSheetType.of(theme),
                rulesList = rulesList,
                isReordering = isReordering,
                onItemMoved = model::onItemMoved,
                onItemClicked = model::onItemClicked,
                onUrlClicked = model::onUrlClicked
            )
        }
    }

    // Shown while showLoadingDialog is true; dismissing it calls dismissError on the model.
    ThemedDialog(showLoadingDialog, BottomSheetType.of(theme), onDismiss = { model.dismissError() })
}

/**
 * Shows a fixed string with 16 dp padding on every side, above the rule list.
 */
@Composable
fun EmptyRulesMessage() {
    Text(
        text = stringResource(R.string.S),
        modifier = Modifier.padding(horizontal = ThemeSpacing.space16Dp, vertical = ThemeSpacing.space16Dp)
    )
}
