/*
 * Renders a Compose screen where a community's membership access is switched between public and
 * closed. MembershipSettingsPage reads four state fields from the view model and passes the
 * current access type to AccessTypeSelector. Tapping an option calls back into onAccessTypeChanged
 * on the model. Events from the model's effect stream go to MembershipSettingsEffectHandler, the
 * menu item's enabled flag follows canSubmit, and a themed dialog shows while loading. The
 * selector and its helpers hold no state and only draw the selection they are given.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.twitter.communities.settings.membership.CommunityMembershipSettingsViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

/**
 * The default model comes from the store in LocalViewModelProvider and is cast to the settings
 * view model, so a caller may pass its own model instead.
 */
@Composable
private fun MembershipSettingsPage(
    navigationConfigurator: NavigationConfigurator,
    effectHandler: MembershipSettingsEffectHandler,
    model: CommunityMembershipSettingsViewModel = requireViewModel(
        LocalViewModelProvider.current.store()
            .resolve(ViewModelRequest.ByClass(ViewModelKey(CommunityMembershipSettingsViewModel::class.java, "")))
    ) as CommunityMembershipSettingsViewModel,
) {
    val newAccessType by model.collectState(CommunityMembershipSettingsViewState::newAccessType)
    val canSubmit by model.collectState(CommunityMembershipSettingsViewState::canSubmit)
    val communityTheme by model.collectState(CommunityMembershipSettingsViewState::communityTheme)
    val showLoadingDialog by model.collectState(CommunityMembershipSettingsViewState::showLoadingDialog)

    // Effects are forwarded to the handler on the composition's coroutine scope
    val onEffect: suspend (CommunityEvent) -> Unit = { effect -> effectHandler.handleEffect(effect) }
    val coroutineScope = rememberCoroutineScope()
    // Keyed on model and scope, so if either changes the old subscription is disposed before a new
    // one starts, and onDispose stops events once the page leaves composition. Effects that are
    // not CommunityEvent instances are dropped by ofType, and each one gets its own coroutine so a
    // suspending handler never blocks the Rx callback.
    DisposableEffect(model, coroutineScope) {
        val disposable = model.effects().ofType(CommunityEvent::class.java).subscribeBy(
            onError = defaultErrorHandler(),
            onNext = { effect -> coroutineScope.launch { onEffect(effect) } }
        )
        onDispose { disposable.dispose() }
    }

    AccessTypeSelector(
        accessType = newAccessType,
        onToggleTypeSelected = model::onAccessTypeChanged
    )

    // Runs again only when canSubmit changes, so a change from false to true sets the menu item
    // once rather than on every recomposition.
    LaunchedEffect(canSubmit) {
        navigationConfigurator.setMenuItemEnabled(canSubmit)
    }

    ThemedDialog(
        showDialog = showLoadingDialog,
        theme = communityTheme,
        onDismiss = { model.dismissProgress() },
    )
}

@Composable
fun AccessTypeSelector(
    accessType: CommunityAccess,
    onToggleTypeSelected: (type: CommunityAccess) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = SpacingTokens.Space8Dp)
            .verticalScroll(rememberScrollState())
    ) {
        DescriptionText()
        // An option is selected only when accessType equals its value, so a value that is neither
        // PUBLIC nor CLOSED leaves both options unselected.
        AccessTypeOption(
            titleRes = ButtonStyles.publicTitle,
            labelRes = ButtonStyles.publicLabel,
            descriptionRes = ButtonStyles.publicDescription,
            selected = accessType == CommunityAccess.PUBLIC,
            onClick = { onToggleTypeSelected(CommunityAccess.PUBLIC) }
        )
        PreviewSecondary()
        AccessTypeOption(
            titleRes = ButtonStyles.closedTitle,
            labelRes = ButtonStyles.closedLabel,
            descriptionRes = ButtonStyles.closedDescription,
            selected = accessType == CommunityAccess.CLOSED,
            onClick = { onToggleTypeSelected(CommunityAccess.CLOSED) }
        )
    }
}

@Composable
private fun DescriptionText() {
    val text = stringResource(ButtonStyles.accessTypeDescription)
    val textStyle = ComposeStyles.typography.body
    Text(
        text = text,
        modifier = Modifier.padding(
            horizontal = SpacingTokens.Space16Dp,
            vertical = SpacingTokens.Space8Dp
        ),
        color = ComposeStyles.colors.text,
        style = textStyle
    )
}

/**
 * The whole column takes the click, so tapping the title, description or label all select this
 * option. Because clickable comes before padding, the padded area responds to taps too.
 */
@Composable
private fun AccessTypeOption(
    @StringRes titleRes: Int,
    @StringRes labelRes: Int,
    @StringRes descriptionRes: Int,
    selected: Boolean,
    onClick: () -> Unit,
) = Column(
    modifier = Modifier
        .clickable { onClick() }
        .padding(horizontal = SpacingTokens.Space16Dp, vertical = SpacingTokens.Space4Dp)
) {
    ModeratedRepliesContent(titleRes, descriptionRes, selected)
    LabelText(labelRes)
}

@Composable
private fun LabelText(
    @StringRes labelRes: Int,
) {
    val text = stringResource(labelRes)
    val textStyle = ComposeStyles.typography.body

    Text(text = text, color = ComposeStyles.colors.text, style = textStyle)
}
