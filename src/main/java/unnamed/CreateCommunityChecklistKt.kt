/*
 * Shows a dismissible checklist with a header row, a subtitle and four checkable steps, all driven
 * by a view model. CreateCommunityChecklist resolves its view model and object graph, then opens
 * two subscriptions inside DisposableEffects. The first hands view-model effects to the detail
 * presenter on a remembered coroutine scope. The second reports community events back to the view
 * model. Separately observed state fields drive visibility and each check mark, and every click
 * goes straight to a view-model callback, so the view model owns all checklist state.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.twitter.communities.detail.di.view.CommunitiesDetailViewObjectGraph
import com.twitter.communities.detail.header.checklist.CreateCommunityChecklistViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

/*
 * Sub-composable for the header of the create community checklist view
 */
@Composable
private fun ChecklistBody(
  onClose: () -> Unit
) {
  // This horizontal inset matches the one in ChecklistItem, so header text and item rows line up.
  Column(
    modifier = Modifier
      .padding(horizontal = SpacingTokens.space16Dp)
  ) {
    Row {
      Text(
        text = stringResource(Strings.title),
        modifier = Modifier.padding(top = SpacingTokens.spaceSmall),
        style = ComposeStyles.typography.title
      )
      // A weight of 1 takes all leftover width, which pushes the close icon to the row's end
      // whatever the title length.
      Spacer(modifier = Modifier.weight(1F))
      Icon(
        IconSet.close,
        stringResource(Strings.close),
        Modifier.clickable(onClick = onClose).iconTouchTarget()
      )
    }
    HeaderSpacer()
    Text(text = stringResource(Strings.subtitle), style = ComposeStyles.typography.body)
  }
}

/*
 * Sub-composable for each item in the checklist
 */
@Composable
private fun ChecklistItem(
  @StringRes titleRes: Int,
  checked: Boolean,
  onClick: () -> Unit
) {
  // Because clickable comes before padding, the padded area responds to taps as well as the text.
  CheckedTextItem(
    titleRes = titleRes,
    checked = checked,
    modifier = Modifier
      .clickable(onClick = onClick)
      .padding(horizontal = SpacingTokens.space16Dp, vertical = SpacingTokens.spaceMedium)
  )
}

/**
 * The default arguments are cast with as, so a registry entry or graph of another type throws
 * ClassCastException at composition.
 */
@Composable
public fun CreateCommunityChecklist(
  viewModel: CreateCommunityChecklistViewModel = requireViewModel(
    LocalViewModelRegistry.current.viewModels()
      .resolve(ViewModelKey.ForClass(ViewModelClassKey(CreateCommunityChecklistViewModel::class.java, "")))
  ) as CreateCommunityChecklistViewModel,
  modifier: Modifier = Modifier,
  graph: CommunitiesDetailViewObjectGraph =
    scopeComposable().viewObjectGraph() as CommunitiesDetailViewObjectGraph
) {
  // Forward every effect of the view model to the effect handler
  val effectHandler = graph.detailPresenter()
  // Coroutines launched from this scope are cancelled when the composable leaves the composition.
  val scope = rememberCoroutineScope()
  // If viewModel or scope changes, the old subscription is disposed before a new one is created,
  // so one composition holds one effect subscription at a time.
  DisposableEffect(viewModel, scope) {
    // ofType drops effects of any other type, and errors go to effectErrorHandler.
    val disposable = viewModel.effects()
      .ofType(CreateCommunityChecklistEffect::class.java)
      .subscribeBy(
        onError = effectErrorHandler(),
        onNext = { effect -> scope.launch { effectHandler.handleEffect(effect) } }
      )
    onDispose { disposable.dispose() }
  }

  // Notify the view model of community events until the stream completes
  DisposableEffect(viewModel, graph) {
    // A holder is used because doOnComplete must reach the subscription that is still being
    // created; onDispose covers leaving composition before completion.
    val communityEvents = DisposableHolder()
    communityEvents.set(
      graph.communityEventSource().observe()
        .doOnComplete { communityEvents.dispose() }
        .subscribe { viewModel.onCommunityEvent() }
    )
    onDispose { communityEvents.dispose() }
  }

  // Each delegated read is a State, so a change in any of these fields recomposes this function.
  val isVisible by viewModel.observeAsState(CreateCommunityChecklistState::isVisible)
  val isRulesChecked by viewModel.observeAsState(CreateCommunityChecklistState::isRulesChecked)
  val isPersonalizeChecked by viewModel.observeAsState(CreateCommunityChecklistState::isPersonalizeChecked)
  val isInviteChecked by viewModel.observeAsState(CreateCommunityChecklistState::isInviteChecked)
  val isTweetChecked by viewModel.observeAsState(CreateCommunityChecklistState::isTweetChecked)

  // Hidden content fades and shrinks vertically, so the surrounding layout closes the gap; both
  // subscriptions above sit outside this block and stay active while hidden.
  AnimatedVisibility(
    visible = isVisible,
    enter = fadeIn(animationSpec = tween()) + expandVertically(),
    exit = fadeOut(animationSpec = tween()) + shrinkVertically()
  ) {
    // The caller's modifier is applied only to this inner column, so it appears and disappears
    // with the animated content.
    Column(modifier = modifier.padding(vertical = SpacingTokens.spaceMedium)) {
      ChecklistBody(
        onClose = viewModel::onCloseClicked
      )
      SectionSpacer()
      // Steps appear in a fixed order, and each one pairs its own string, state flag and callback,
      // so adding a step needs all three.
      ChecklistItem(
        Strings.rules,
        isRulesChecked,
        viewModel::onRulesClicked,
      )
      ChecklistItem(
        Strings.personalize,
        isPersonalizeChecked,
        viewModel::onPersonalizeClicked,
      )
      ChecklistItem(
        Strings.invite,
        isInviteChecked,
        viewModel::onInviteClicked,
      )
      ChecklistItem(
        Strings.tweet,
        isTweetChecked,
        viewModel::onTweetClicked,
      )
    }
  }
}
