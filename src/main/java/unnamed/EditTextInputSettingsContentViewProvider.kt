/*
 * Renders a community text setting screen: a column with a gap, a bold title, a text input and a
 * description, plus a validation hookup and a loading dialog. renderEditTextPage collects the view
 * model state and feeds it to renderEditTextContent, which builds the column node and its
 * children. Each function opens a restart group. On closing it, each registers a scope that calls
 * the same function again with the same arguments and bit 1 set in changed.
 */
package unnamed

import com.twitter.communities.settings.edittextinput.CommunityEditTextInputSettingsViewModel

private fun renderTextField(text: String, composer: UiComposer, changed: Int) {
    var dirty = changed
    val restartComposer = composer.startRestartGroup(-1164677682)
    // Bit flags record whether the text argument changed since the last pass
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.changed(text)) 4 else 2) or changed
    }
    // Example: changed 0 with the same text as last pass gives dirty 2, and (2 and 0xb) xor 2 is
    // 0, so drawing is skipped if the composer is skipping. A changed text gives dirty 4, and (4
    // and 0xb) xor 2 is 2, so the text is drawn.
    if ((dirty and 0xb xor 2) == 0 && restartComposer.isSkipping()) {
        restartComposer.skipToGroupEnd()
    } else {
        val weight = TextWeight.bold()
        // Only the bits of dirty under 0xe are forwarded to the text component, combined with
        // 0x30000.
        TextComponent.render(
            text,
            PaddingModifier.paddingDefault(UiModifier.Companion, Spacing.standard(), 0.0f, 0.0f, 0.0f, 14, null),
            0L,
            0L,
            null,
            weight,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            null,
            false,
            restartComposer,
            dirty and 0xe or 0x30000,
            0,
            65500
        )
    }
    restartComposer.endRestartGroup()?.updateScope { scopeComposer, _ ->
        renderTextField(text, scopeComposer, changed or 1)
    }
}

fun renderEditTextContent(
    config: CommunityEditTextInputSettingsConfig,
    state: CommunityEditTextInputSettingsViewState,
    onTextChanged: (String) -> Unit,
    composer: UiComposer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(1336431858)
    restartComposer.startReplaceableGroup(-1113030915)
    val modifier = UiModifier.Companion
    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.top(), Alignments.start(), restartComposer, 0)
    restartComposer.startReplaceableGroup(1376089394)
    val density = restartComposer.consume(CompositionLocals.density())
    val layoutDirection = restartComposer.consume(CompositionLocals.layoutDirection())
    val viewConfiguration = restartComposer.consume(CompositionLocals.viewConfiguration())
    val nodeCompanion = UiNode.Companion
    val nodeFactory = nodeCompanion.factory()
    val content = Materializers.of(modifier)
    // The column node is built only under a UiApplier; any other applier is reported before the
    // node is touched.
    if (restartComposer.applier() !is UiApplier) {
        ComposeErrors.invalidApplier()
    }
    // Creates the column node on first composition, reuses it afterwards
    restartComposer.startReusableNode()
    if (restartComposer.isInserting()) {
        restartComposer.createNode(nodeFactory)
    } else {
        restartComposer.useNode()
    }
    // Reuse is switched off while the measure policy, density, layout direction and view
    // configuration are written to the node, then switched back on.
    restartComposer.disableReusing()
    val updater = NodeUpdates.updater(restartComposer)
    NodeUpdates.set(updater, measurePolicy, nodeCompanion.measurePolicySetter())
    NodeUpdates.set(updater, density, nodeCompanion.densitySetter())
    NodeUpdates.set(updater, layoutDirection, nodeCompanion.layoutDirectionSetter())
    NodeUpdates.set(updater, viewConfiguration, nodeCompanion.viewConfigurationSetter())
    restartComposer.enableReusing()
    content.render(NodeUpdater.box(NodeUpdater.create(restartComposer)), restartComposer, 0)
    restartComposer.startReplaceableGroup(2058660585)
    restartComposer.startReplaceableGroup(276693625)
    val columnScope = ColumnScopeObject
    VerticalGap.render(restartComposer, 0)
    renderTextField(config.title, restartComposer, 0)
    // Only the bits of changed under 0x380 reach the input field, while the title and description
    // are always passed 0.
    EditTextInputField.render(state.inputText, config.hint, onTextChanged, restartComposer, changed and 0x380)
    EditTextInputDescription.render(config.description, state.validationResult, restartComposer, 0)
    // Groups close in reverse order of opening: the two inner replaceable groups, then the node,
    // then the two groups opened before the node, then the restart group.
    restartComposer.endReplaceableGroup()
    restartComposer.endReplaceableGroup()
    restartComposer.endNode()
    restartComposer.endReplaceableGroup()
    restartComposer.endReplaceableGroup()
    restartComposer.endRestartGroup()?.updateScope { scopeComposer, _ ->
        renderEditTextContent(config, state, onTextChanged, scopeComposer, changed or 1)
    }
}

private fun renderEditTextPage(
    config: CommunityEditTextInputSettingsConfig,
    menuController: ToolbarMenuController,
    model: CommunityEditTextInputSettingsViewModel,
    composer: UiComposer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-849931505)
    // The state holder is read through unwrapState at each use, so the content, the effect key and
    // the dialog all see its current value.
    val zsVarC = ViewModelStates.collectAsState(model, restartComposer, 8)
    renderEditTextContent(
        config,
        unwrapState(zsVarC),
        model::onTextInputChanged,
        restartComposer,
        changed and 0xe or 0x40
    )
    // Runs again whenever the validation result changes
    LaunchedEffects.launch(
        unwrapState(zsVarC).validationResult,
        {
            // The menu controller gets true only for an Invalid result and false for any other.
            menuController.onValidationChanged(unwrapState(zsVarC).validationResult is ValidationResult.Invalid)
        },
        restartComposer,
        0
    )
    // The dialog is shown according to showLoadingDialog, is styled from the state's community,
    // and gets hideLoadingDialogRequested as its callback.
    ThemedDialog.render(
        unwrapState(zsVarC).showLoadingDialog,
        BottomSheetType.from(unwrapState(zsVarC).community),
        null,
        model::hideLoadingDialogRequested,
        restartComposer,
        0,
        4
    )
    restartComposer.endRestartGroup()?.updateScope { scopeComposer, _ ->
        renderEditTextPage(config, menuController, model, scopeComposer, changed or 1)
    }
}

private fun unwrapState(zs: ValueHolder<CommunityEditTextInputSettingsViewState>): CommunityEditTextInputSettingsViewState {
    return zs.value
}
