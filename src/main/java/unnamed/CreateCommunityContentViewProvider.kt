/*
 * Builds the create-community form in Compose. It shows a title, then name and purpose text
 * fields, each with a hint box that shows its validation result, and, behind a feature switch, a
 * membership row showing the current access label. CreateCommunityPage gets the view model, reads
 * its state and community access, and passes them down to createCommunityContent. Text edits flow
 * back through onTextInputChanged, tagged NAME or PURPOSE, and taps on the membership row reach
 * onMembershipClicked. Effects, validity changes and the loading bottom sheet are wired up beside
 * the form.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.twitter.communities.create.CreateCommunityViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

@Composable
private fun communityTitle() {
    Text(
        text = stringResource(Res.string.create_community_title),
        style = ThemeResolver.typography.headline,
        color = ThemeResolver.colors.text,
        modifier = Modifier.padding(SpacingTokens.contentPadding)
    )
}

/**
 * Emits the text field and then its hint box into the caller's layout. The validation result is
 * supplied by the caller; nothing is validated here.
 */
@Composable
private fun communityInputField(
    inputText: String,
    textFieldConfig: CommunityInputTextFieldConfig,
    hintBoxConfig: CommunityInputHintBoxConfig,
    validationResult: ValidationResult,
    onTextChanged: (String) -> Unit
) {
    FormTextField(
        text = inputText,
        config = textFieldConfig,
        onTextChanged = onTextChanged
    )
    FormHintBox(
        config = hintBoxConfig,
        validationResult = validationResult
    )
}


@Composable
private fun membershipSection(
    communityAccess: CommunityAccess,
    onMembershipClicked: () -> Unit
) {
    // Clickable comes before padding, so taps on the padded area also trigger onMembershipClicked.
    Row(
        Modifier.clickable(onClick = onMembershipClicked).padding(SpacingTokens.contentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(Res.string.create_community_membership),
            modifier = Modifier.weight(1f),
            color = ThemeResolver.colors.text
        )
        ItemSpacer()
        // getVisibilityLabelRes picks the label resource from the access value. It is kept to one
        // line so a long label cannot wrap the row.
        Text(
            text = stringResource(getVisibilityLabelRes(communityAccess)),
            color = ThemeResolver.colors.text,
            textAlign = TextAlign.End,
            maxLines = 1
        )
    }
}


@Composable
fun createCommunityContent(
    config: CreateCommunityInputValidationConfig,
    inputState: CreateCommunityInputState,
    communityAccess: CommunityAccess,
    onTextChanged: (CreateCommunityInputType, String) -> Unit,
    onMembershipClicked: () -> Unit
) {
    Column {
        communityTitle()
        ItemSpacer()
        Divider()
        ItemSpacer()
        FormSectionTitle(Res.string.create_community_name_header)
        // Both fields share one callback; each lambda tags its edits with its own input type.
        communityInputField(
            inputText = inputState.currentName,
            textFieldConfig = config.nameInputTextFieldConfig,
            hintBoxConfig = config.nameHintBoxConfigFactory,
            validationResult = inputState.nameValidationResult,
            onTextChanged = { onTextChanged(CreateCommunityInputType.NAME, it) }
        )
        SectionSpacer()
        Divider()
        ItemSpacer()
        FormSectionTitle(Res.string.create_community_purpose_header)
        communityInputField(
            inputText = inputState.currentPurpose,
            textFieldConfig = config.purposeInputTextFieldConfig,
            hintBoxConfig = config.purposeHintBoxConfigFactory,
            validationResult = inputState.purposeValidationResult,
            onTextChanged = { onTextChanged(CreateCommunityInputType.PURPOSE, it) }
        )
        // When the switch is off, communityAccess and onMembershipClicked go unused and no
        // membership row is drawn.
        if (FeatureSwitches.isEnabled()) {
            SectionSpacer()
            Divider()
            ItemSpacer()
            FormSectionTitle(Res.string.create_community_membership_header)
            membershipSection(
                communityAccess = communityAccess,
                onMembershipClicked = onMembershipClicked
            )
        }
    }
}


@Composable
private fun CreateCommunityPage(
    inputValidationConfig: CreateCommunityInputValidationConfig,
    effectHandler: CreateCommunityEffectHandler,
    communityMembershipEffectHandler: CommunityMembershipEffectHandler,
    viewModel: CreateCommunityViewModel = castViewModel(
        LocalViewModelProvider.current.viewModels()
            .get(ViewModelKey.Typed(ViewModelIdentifier(CreateCommunityViewModel::class.java, "")))
    )
) {
    val coroutineScope = rememberCoroutineScope()
    // Forwards the view model's effects to the membership effect handler
    DisposableEffect(viewModel, coroutineScope) {
        // One subscription exists per viewModel and coroutineScope pair. It is disposed when
        // either key changes or the page leaves composition, so effects stop reaching the handler
        // after that. Only CreateEffect instances pass the ofType filter.
        val subscription =
            viewModel.effects().ofType(CreateEffect::class.java)
                .subscribeBy(
                    onError = defaultErrorHandler(),
                    onNext = { effect ->
                        coroutineScope.launch { communityMembershipEffectHandler.handleEffect(effect) }
                    })
        onDispose { subscription.dispose() }
    }

    val state by viewModel.collectAsState()

    val communityAccess by viewModel.collectProperty(CreateCommunityViewState::communityAccess)
    createCommunityContent(
        config = inputValidationConfig,
        inputState = state.inputState,
        communityAccess = communityAccess,
        onTextChanged = viewModel::onTextInputChanged,
        onMembershipClicked = viewModel::onMembershipClicked)
    // Keyed on isValid, this runs once on first composition and then only when validity flips. For
    // example, a false to true change as the inputs become valid reports true once.
    LaunchedEffect(state.inputState.isValid) {
        effectHandler.onValidityChanged(state.inputState.isValid)
    }
    val bottomSheetType = remember { BottomSheetType.values().random() }
    // The loading flag comes from state, and a dismiss request asks the view model to hide the
    // loading dialog.
    BottomSheet(
        bottomSheetLoading = state.showLoadingDialog,
        bottomSheetType = bottomSheetType,
        onDismissRequest = viewModel::hideLoadingDialogRequested)
}
