/*
 * Builds a Compose screen for writing a community rule with a name and a description, both backed
 * by a CommunityCreateRuleViewModel. CreateRulePage forwards the view model's delete-dialog
 * effects to a bottom-sheet handler. It reads four view-state properties that drive the inputs,
 * the optional delete button and a loading dialog. Edits and clicks go back into the view model
 * through its callbacks, and the save flag is pushed to the menu controller.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.twitter.communities.settings.rules.create.CommunityCreateRuleViewModel
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.launch

/**
 * When no model is passed, it is fetched from the current view model owner by class with an empty
 * key and cast to CommunityCreateRuleViewModel.
 */
@Composable
fun CreateRulePage(
    navigationConfigurator: MenuOptionsController,
    effectHandler: BottomSheetEffectHandler,
    model: CommunityCreateRuleViewModel =
        resolveViewModel(
            LocalViewModelOwner.current.viewModelProvider()
                .get(ViewModelKey.ByClass(ViewModelClassKey(CommunityCreateRuleViewModel::class.java, "")))
        ) as CommunityCreateRuleViewModel
) {
    // This scope is cancelled when the page leaves composition, so any effect handling still
    // running stops with it.
    val scope = rememberCoroutineScope()
    // Forwards the view model's effects to the effect handler while in composition
    DisposableEffect(model, scope) {
        // Only DeleteRuleDialogAction effects get through. The subscription is disposed and
        // rebuilt whenever model or scope changes.
        val disposable = model.effects()
            .ofType(DeleteRuleDialogAction::class.java)
            .subscribeBy(onError = defaultOnErrorHandler) { effect ->
                scope.launch {
                    effectHandler.handleEffect(effect)
                }
            }
        onDispose { disposable.dispose() }
    }
    val community by model.collectProperty(CommunityCreateRuleViewState::community)
    val inputState by model.collectProperty(CommunityCreateRuleViewState::inputState)
    val showDeleteButton by model.collectProperty(CommunityCreateRuleViewState::showDeleteButton)
    val showLoadingDialog by model.collectProperty(CommunityCreateRuleViewState::showLoadingDialog)
    // Keyed on isSaveEnabled, so the menu controller is called only when the flag changes, not on
    // every recomposition.
    LaunchedEffect(inputState.isSaveEnabled) {
        navigationConfigurator.setMenuItemDisabled(inputState.isSaveEnabled)
    }
    Column {
        VerticalSpacer16()
        RuleNameInput(inputState, model::onNameInputChanged)
        VerticalSpacer16()
        Divider()
        VerticalSpacer16()
        RuleDescriptionInput(inputState, model::onDescriptionInputChanged)
        // The delete section, with its spacers and divider, is added only while the view state's
        // showDeleteButton is true.
        if (showDeleteButton) {
            VerticalSpacer16()
            Divider()
            VerticalSpacer16()
            DeleteRuleButton(model::onDeleteRuleClicked)
        }
    }
    // The dialog's visibility follows showLoadingDialog, and its type comes from the community.
    // Dismissing it calls model.dismissDialog.
    ThemedDialog(
        showLoadingDialog,
        BottomSheetType.from(community),
        onDismissRequest = {
            model.dismissDialog()
        }
    )
}

/**
 * Draws a full-width button with zero elevation in every state, with a divider above and below it.
 */
@Composable
fun DeleteRuleButton(onClick: () -> Unit) {
    Column {
        Divider()
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                contentColor = ColorPalette.buttonContent,
                backgroundColor = MaterialTheme.colors.g()
            ),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            content = {
                Text(stringResource(R.string.delete_rule))
            }
        )
        Divider()
    }
}

/**
 * The counter shows the current length over the maximum, so a 12-character description with a
 * limit of 100 reads "12/100". The label string is formatted with that maximum.
 */
@Composable
fun RuleDescriptionInput(
    inputState: CommunityCreateRuleInputState,
    textChanged: (String) -> Unit
) {
    Column {
        InputTitle(R.string.rule_description_label)
        InputTextField(
            inputState.description,
            InputFieldConfig(false, stringResource(R.string.rule_description_hint), false),
            textChanged
        )
        CharacterCount(
            CharacterCountLabel(
                "${inputState.description.length}/${inputState.descriptionMaxLength}",
                stringResource(R.string.rule_description_character_count, inputState.descriptionMaxLength)
            ),
            inputState.descriptionCountState
        )
    }
}

/**
 * Works like the description input, but passes true for both field-config flags. Its label string
 * is formatted with both the minimum and maximum name lengths.
 */
@Composable
fun RuleNameInput(
    inputState: CommunityCreateRuleInputState,
    textChanged: (String) -> Unit
) {
    Column {
        InputTitle(R.string.rule_name_label)
        InputTextField(
            inputState.name,
            InputFieldConfig(true, stringResource(R.string.rule_name_hint), true),
            textChanged
        )
        CharacterCount(
            CharacterCountLabel(
                "${inputState.name.length}/${inputState.nameMaxLength}",
                stringResource(
                    R.string.rule_name_character_count,
                    inputState.nameMinLength,
                    inputState.nameMaxLength
                )
            ),
            inputState.nameCountState
        )
    }
}
