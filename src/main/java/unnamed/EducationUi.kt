/*
 * Composes an education screen as a scrollable column: a headline, three icon-and-text sections
 * and a filled dismiss button. Each section is a row holding an icon column and a weighted text
 * column. Both composables follow the same protocol: open a restart group, derive per-argument
 * change bits from changed and the default bits in flags, and emit layout nodes inside balanced
 * groups. They then register a scope that re-invokes the function with bit 0 of changed set. The
 * third section's description is rich text in which createRichText turns the first occurrence of
 * the link text into a URL entity.
 */
package unnamed

import com.twitter.core.ui.styles.icons.implementation.Icon

/**
 * UI components for education pages.
 */
object EducationUi {

    /**
     * A single education description row: icon on the left, title + description text stacked on the right.
     */
    fun EducationDescriptionSection(
        iconRes: Int,
        titleRes: Int,
        educationDescription: (Composer, Int) -> Unit,
        modifier: Modifier2?,
        composer: Composer,
        changed: Int,
        flags: Int
    ) {
        // Holds the modifier actually used: the caller's value, or Modifier2.Companion when bit 8
        // of flags marks it as defaulted.
        var modifier2: Modifier2?
        val composer2 = composer.startRestartGroup(1974390266)
        // Each argument owns a 3-bit slot of changed, starting at bit 1, with masks 14, 112, 896
        // and 7168; bit 0 is a force flag. A set default bit in flags writes 0b011 into the slot.
        // A zero slot from the caller is filled by asking the composer, giving 0b010 if changed
        // and 0b001 if the same. Any other caller value is kept. For iconRes, flags 1 gives 6, a
        // changed id gives 4 and an equal id gives 2.
        val flags2 = if (flags and 1 != 0) {
            changed or 6
        } else if (changed and 14 == 0) {
            changed or (if (composer2.changed(iconRes)) 4 else 2)
        } else {
            changed
        }

        // Same rule for titleRes in bits 4-6: 48 when flagged, otherwise 32 if the composer
        // reports a change and 16 if not.
        val flags3 = if (flags and 2 != 0) {
            flags2 or 48
        } else if (changed and 112 == 0) {
            flags2 or (if (composer2.changed(titleRes)) 32 else 16)
        } else {
            flags2
        }

        // educationDescription uses bits 7-9. RichTextDialog passes 384, which is non-zero under
        // 896, so the slot is kept and the lambda is never compared.
        val flags4 = if (flags and 4 != 0) {
            flags3 or 384
        } else if (changed and 896 == 0) {
            flags3 or (if (composer2.changed(educationDescription)) 256 else 128)
        } else {
            flags3
        }

        // modifier uses bits 10-12 and flags bit 8. RichTextDialog passes flags 8, so this branch
        // sets 3072 and the default is applied below.
        val flags5 = if (flags and 8 != 0) {
            modifier2 = modifier
            flags4 or 3072
        } else if (changed and 7168 == 0) {
            modifier2 = modifier
            flags4 or (if (composer2.changed(modifier2)) 2048 else 1024)
        } else {
            modifier2 = modifier
            flags4
        }

        // 5851 selects bit 0 plus the lowest and highest bit of each slot, and 1170 requires every
        // lowest bit set and the rest clear. All four slots at 0b001 (2+16+128+1024) or at 0b011
        // pass, so the body may be skipped. A slot at 0b010, or bit 0 set by the restart lambda,
        // forces the body to run.
        if (flags5 and 5851 xor 1170 == 0 && composer2.skipping) {
            composer2.skipToGroupEnd()
        } else {
            // If the body is skipped, modifier2 keeps the caller's value. The restart lambda
            // passes flags again, so the default is reapplied on that call.
            if (flags and 8 != 0) {
                modifier2 = Modifier2.Companion
            }
            // Moves the modifier's slot from bits 10-12 down to bits 1-3, so 2048 becomes 4.
            val modifierChanged = flags5 shr 9 and 14
            composer2.startReplaceableGroup(-1989997165)
            // modifierChanged is at most 14, so rowChanged is 0 or 1 and both masked terms passed
            // to rowLayout are 0.
            val rowChanged = modifierChanged shr 3
            val rowPolicy =
                RowLayoutKt.rowLayout(Arrangement.start(), BoxAlignment.Companion.top(), composer2, (rowChanged and 112) or (rowChanged and 14))
            composer2.startReplaceableGroup(1376089394)
            // These three values are read here so the setters below can write them onto the row
            // node.
            val density = composer2.consume(CompositionLocals.density())
            val layoutDirection = composer2.consume(CompositionLocals.layoutDirection())
            val viewConfiguration = composer2.consume(CompositionLocals.viewConfiguration())
            val nodeCompanion = ComposeContentHost.Companion
            val nodeFactory = nodeCompanion.nodeFactory()
            val materializer = TriFunction.apply(modifier2)
            // The slot moved to bits 13-15 falls outside 7168, so this is 6 for any
            // modifierChanged.
            val rowContentChanged = ((modifierChanged shl 3 and 112) shl 9 and 7168) or 6
            // The node calls below are only valid under a NodeApplier; for any other applier,
            // throwInvalidApplier is called first.
            if (composer2.applier !is NodeApplier<*>) {
                ComposeScopeUtils.throwInvalidApplier()
            }
            composer2.startReusableNode()
            // While inserting, a new node is built from nodeFactory. Otherwise the node already at
            // this position is used, and the setters below apply to it.
            if (composer2.inserting) {
                composer2.createNode(nodeFactory)
            } else {
                composer2.useNode()
            }

            // Reusing is disabled while the measure policy, density, layout direction and view
            // configuration are written through the companion's setters. It is enabled again
            // before the modifier is materialized.
            composer2.disableReusing()
            val composerUpdated = ComposeUtilsKt.requireComposer(composer2)
            ComposeUtilsKt.rememberUpdated(composerUpdated, rowPolicy, nodeCompanion.measurePolicySetter())
            ComposeUtilsKt.rememberUpdated(composerUpdated, density, nodeCompanion.densitySetter())
            ComposeUtilsKt.rememberUpdated(composerUpdated, layoutDirection, nodeCompanion.layoutDirectionSetter())
            ComposeUtilsKt.rememberUpdated(composerUpdated, viewConfiguration, nodeCompanion.viewConfigurationSetter())
            composer2.enableReusing()
            // Applies modifier2 to the row node. With rowContentChanged at 6, the int passed is 6
            // shr 3 and 112, which is 0.
            materializer.apply(SkippableUpdater.of(SkippableUpdater.requireComposer(composer2)), composer2, rowContentChanged shr 3 and 112)
            composer2.startReplaceableGroup(2058660585)
            composer2.startReplaceableGroup(-326682362)
            // rowContentChanged shr 9 is 0, so the xor yields 2 and the row content is always
            // composed at this point.
            if (rowContentChanged shr 9 and 14 and 11 xor 2 == 0 && composer2.skipping) {
                composer2.skipToGroupEnd()
            } else {
                val rowScope = RowScopeImpl
                // modifierChanged shr 6 is 0 for values up to 14, so rowScopeChanged is 6 and the
                // composer is not asked about RowScopeImpl.
                val rowScopeChanged = (modifierChanged shr 6 and 112) or 6
                val rowScopeDirty = if (rowScopeChanged and 14 == 0) {
                    rowScopeChanged or (if (composer2.changed(rowScope)) 4 else 2)
                } else {
                    rowScopeChanged
                }
                // With rowScopeDirty at 6, 6 and 91 is 2 and 2 xor 18 is 16, so this check does
                // not skip.
                if (rowScopeDirty and 91 xor 18 == 0 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    // Icon column
                    composer2.startReplaceableGroup(-1113030915)
                    // modifier3 is also the base to which the text column's weight is added
                    // further down.
                    val modifier3 = Modifier2.Companion
                    val columnPolicy =
                        ColumnLayoutKt.columnLayout(Arrangement.top(), BoxAlignment.Companion.start(), composer2, 0)
                    composer2.startReplaceableGroup(1376089394)
                    val density2 = composer2.consume(CompositionLocals.density())
                    val layoutDirection2 = composer2.consume(CompositionLocals.layoutDirection())
                    val viewConfiguration2 = composer2.consume(CompositionLocals.viewConfiguration())
                    val nodeFactory2 = nodeCompanion.nodeFactory()
                    val materializer2 = TriFunction.apply(modifier3)
                    if (composer2.applier !is NodeApplier<*>) {
                        ComposeScopeUtils.throwInvalidApplier()
                    }
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory2)
                    } else {
                        composer2.useNode()
                    }

                    composer2.disableReusing()
                    val composerUpdated2 = ComposeUtilsKt.requireComposer(composer2)
                    ComposeUtilsKt.rememberUpdated(composerUpdated2, columnPolicy, nodeCompanion.measurePolicySetter())
                    ComposeUtilsKt.rememberUpdated(composerUpdated2, density2, nodeCompanion.densitySetter())
                    ComposeUtilsKt.rememberUpdated(composerUpdated2, layoutDirection2, nodeCompanion.layoutDirectionSetter())
                    ComposeUtilsKt.rememberUpdated(composerUpdated2, viewConfiguration2, nodeCompanion.viewConfigurationSetter())
                    composer2.enableReusing()
                    // The icon column tracks no change bits for its modifier, so 0 is passed.
                    materializer2.apply(SkippableUpdater.of(SkippableUpdater.requireComposer(composer2)), composer2, 0)
                    composer2.startReplaceableGroup(2058660585)
                    composer2.startReplaceableGroup(276693625)
                    // Emitted inside the icon column, before the icon itself.
                    TextStyleKt.drawIconSpacer(composer2, 0)
                    IconComposables.icon(
                        Icon(iconRes),
                        null,
                        null,
                        IconTokens.iconColor(),
                        composer2,
                        56,
                        4
                    )
                    // These five calls close, in reverse order, the two content groups, the node,
                    // the group opened around the CompositionLocal reads and the column's outer
                    // group.
                    composer2.endReplaceableGroup()
                    composer2.endReplaceableGroup()
                    composer2.endNode()
                    composer2.endReplaceableGroup()
                    composer2.endReplaceableGroup()
                    // Called inside the row, between the icon column and the text column.
                    TextStyleKt.withTextStyle(composer2, 0)
                    // Text column, filling the remaining row width
                    val modifier4 = WeightModifiers.fill(rowScope, modifier3, 1.0f)
                    composer2.startReplaceableGroup(-1113030915)
                    val columnPolicy2 =
                        ColumnLayoutKt.columnLayout(Arrangement.top(), BoxAlignment.Companion.start(), composer2, 0)
                    composer2.startReplaceableGroup(1376089394)
                    val density3 = composer2.consume(CompositionLocals.density())
                    val layoutDirection3 = composer2.consume(CompositionLocals.layoutDirection())
                    val viewConfiguration3 = composer2.consume(CompositionLocals.viewConfiguration())
                    val nodeFactory3 = nodeCompanion.nodeFactory()
                    val materializer3 = TriFunction.apply(modifier4)
                    if (composer2.applier !is NodeApplier<*>) {
                        ComposeScopeUtils.throwInvalidApplier()
                    }
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory3)
                    } else {
                        composer2.useNode()
                    }

                    composer2.disableReusing()
                    val composerUpdated3 = ComposeUtilsKt.requireComposer(composer2)
                    ComposeUtilsKt.rememberUpdated(composerUpdated3, columnPolicy2, nodeCompanion.measurePolicySetter())
                    ComposeUtilsKt.rememberUpdated(composerUpdated3, density3, nodeCompanion.densitySetter())
                    ComposeUtilsKt.rememberUpdated(composerUpdated3, layoutDirection3, nodeCompanion.layoutDirectionSetter())
                    ComposeUtilsKt.rememberUpdated(composerUpdated3, viewConfiguration3, nodeCompanion.viewConfigurationSetter())
                    composer2.enableReusing()
                    materializer3.apply(SkippableUpdater.of(SkippableUpdater.requireComposer(composer2)), composer2, 0)
                    composer2.startReplaceableGroup(2058660585)
                    composer2.startReplaceableGroup(276693625)
                    // Passes titleRes's slot moved from bits 4-6 to bits 1-3, so 32 becomes 4 and
                    // 16 becomes 2.
                    val str = StringResources.get(titleRes, composer2, flags5 shr 3 and 14)
                    val textStyle = ComposeStyles.typography(composer2, 8).sectionTitle()
                    Text(
                        str,
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.Companion.titleWeight(),
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        textStyle,
                        false,
                        composer2,
                        196608,
                        0,
                        49118
                    )
                    // Separates the title from the caller-supplied description.
                    TextStyleKt.drawTitleSpacer(composer2, 0)
                    // The lambda receives its own slot moved from bits 7-9 to bits 1-3; for the
                    // 384 passed by RichTextDialog this is 6.
                    educationDescription.invoke(composer2, flags5 shr 6 and 14)
                    composer2.endReplaceableGroup()
                    composer2.endReplaceableGroup()
                    composer2.endNode()
                    composer2.endReplaceableGroup()
                    composer2.endReplaceableGroup()
                    // Emitted inside the row content, after the text column has been closed.
                    TextStyleKt.drawSectionSpacer(composer2, 0)
                }
            }

            // Closes the row's groups and node in reverse order of opening, mirroring the column
            // closes above.
            composer2.endReplaceableGroup()
            composer2.endReplaceableGroup()
            composer2.endNode()
            composer2.endReplaceableGroup()
            composer2.endReplaceableGroup()
        }
        // When a scope is returned, the lambda re-invokes this function with the same arguments,
        // changed or 1 and the same flags, so the force bit stops the skip check from passing.
        val scope = composer2.endRestartGroup()
        if (scope != null) {
            val modifierFinal = modifier2
            scope.updateScope { composer5: Composer, _: Int ->
                EducationDescriptionSection(iconRes, titleRes, educationDescription, modifierFinal, composer5, changed or 1, flags)
            }
        }
    }

    /**
     * Scrollable education content: a title, three description sections and a dismiss button.
     */
    fun RichTextDialog(
        onDismiss: () -> Unit,
        richTextProcessor: RichTextProcessor,
        modifier: Modifier2?,
        composer: Composer,
        changed: Int,
        flags: Int
    ) {
        // No change bits are derived here, so every call composes the whole body. flags is read
        // only for bit 4, which defaults the modifier.
        val composer2 = composer.startRestartGroup(1383045614)
        val modifier2: Modifier2? = if (flags and 4 != 0) {
            Modifier2.Companion
        } else {
            modifier
        }
        // The scroll position starts at 0.
        val scrollState = ScrollKt.rememberScrollState(0, composer2, 0, 1)
        // Horizontal padding is applied to the incoming modifier first, and verticalScroll is
        // chained after it.
        val modifier3 = ScrollKt.verticalScroll(
            PaddingKt.padding(modifier2, SpacingTokens2.horizontalPadding()),
            scrollState
        )
        composer2.startReplaceableGroup(-1113030915)
        val columnPolicy = ColumnLayoutKt.columnLayout(Arrangement.top(), BoxAlignment.Companion.start(), composer2, 0)
        composer2.startReplaceableGroup(1376089394)
        val density = composer2.consume(CompositionLocals.density())
        val layoutDirection = composer2.consume(CompositionLocals.layoutDirection())
        val viewConfiguration = composer2.consume(CompositionLocals.viewConfiguration())
        val nodeCompanion = ComposeContentHost.Companion
        val nodeFactory = nodeCompanion.nodeFactory()
        // pxh1 applies modifier3 to the column node, the same way the row and columns are set up
        // in EducationDescriptionSection.
        val pxh1 = TriFunction.apply(modifier3)
        if (composer2.applier !is NodeApplier<*>) {
            ComposeScopeUtils.throwInvalidApplier()
        }
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(nodeFactory)
        } else {
            composer2.useNode()
        }

        composer2.disableReusing()
        val composerUpdated = ComposeUtilsKt.requireComposer(composer2)
        ComposeUtilsKt.rememberUpdated(composerUpdated, columnPolicy, nodeCompanion.measurePolicySetter())
        ComposeUtilsKt.rememberUpdated(composerUpdated, density, nodeCompanion.densitySetter())
        ComposeUtilsKt.rememberUpdated(composerUpdated, layoutDirection, nodeCompanion.layoutDirectionSetter())
        ComposeUtilsKt.rememberUpdated(composerUpdated, viewConfiguration, nodeCompanion.viewConfigurationSetter())
        composer2.enableReusing()
        pxh1.apply(SkippableUpdater.of(SkippableUpdater.requireComposer(composer2)), composer2, 0)
        composer2.startReplaceableGroup(2058660585)
        composer2.startReplaceableGroup(276693625)
        TextStyleKt.withLabelStyle(composer2, 0)
        val textStyle = ComposeStyles.typography(composer2, 8).headline()
        Text(
            StringResources.get(EducationStrings.dialogTitle, composer2, 0),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            textStyle,
            false,
            composer2,
            0,
            0,
            49150
        )
        TextStyleKt.drawSpacer(composer2, 0)
        // changed 384 puts 0b011 in the description's slot, so the lambda is not compared. flags 8
        // makes null become Modifier2.Companion. iconRes and titleRes have zero slots, so the
        // composer compares them.
        EducationDescriptionSection(
            Icons.firstSectionIcon.getDrawableRes(),
            EducationStrings.firstSectionTitle,
            Defaults.firstDescription(),
            null,
            composer2,
            384,
            8
        )
        // Called between sections; the next two sections follow the same pattern.
        TextStyleKt.withTextStyle(composer2, 0)
        EducationDescriptionSection(
            EducationDrawables.secondSectionIcon,
            EducationStrings.secondSectionTitle,
            Defaults.secondDescription(),
            null,
            composer2,
            384,
            8
        )
        TextStyleKt.withTextStyle(composer2, 0)
        // Description with an embedded link for the third section
        val richTextBodyLambda: (Composer, Int) -> Unit = { composer3: Composer, changed3: Int ->
            if (changed3 and 11 xor 2 == 0 && composer3.skipping) {
                composer3.skipToGroupEnd()
            } else {
                // The link text is formatted into the description and then searched for in the
                // result, so the span covers it where it lands in the formatted string.
                val descriptionWithLink = createRichText(
                    StringResources.getFormatted(
                        EducationStrings.thirdSectionDescription,
                        arrayOf<Any>(StringResources.get(EducationStrings.thirdSectionLinkText, composer3, 0)),
                        composer3,
                        64
                    ),
                    StringResources.get(EducationStrings.thirdSectionLinkText, composer3, 0),
                    StringResources.get(EducationStrings.thirdSectionLinkUrl, composer3, 0)
                )
                val bodyStyle = ComposeStyles.typography(composer3, 8).body()
                val textColor = ComposeStyles.colors(composer3, 8).primaryText()
                RichTextKt.richText(
                    descriptionWithLink,
                    richTextProcessor,
                    null,
                    textColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    bodyStyle,
                    composer3,
                    72,
                    0,
                    32756
                )
            }
        }
        // sideEffectHelper wraps richTextBodyLambda under a fixed key, and its result is cast back
        // to the function type the section takes.
        @Suppress("UNCHECKED_CAST")
        EducationDescriptionSection(
            EducationDrawables.thirdSectionIcon,
            EducationStrings.thirdSectionTitle,
            ComposableLambdas.sideEffectHelper(composer2, -819893786, true, richTextBodyLambda) as (Composer, Int) -> Unit,
            null,
            composer2,
            384,
            8
        )
        TextStyleKt.withLabelStyle(composer2, 0)
        // changed shl 9 and 7168 moves this function's onDismiss slot from bits 1-3 into bits
        // 10-12, the slot of Button's fourth argument, where onDismiss is passed; 4 becomes 2048.
        ButtonsKt.Button(
            StringResources.get(EducationStrings.dismissButtonText, composer2, 0),
            ButtonStyle(ButtonVariant.Filled, PaletteDefault.buttonColor),
            ButtonSizing.LargeButtonStyle(true),
            onDismiss,
            null,
            null,
            false,
            null,
            composer2,
            (ButtonStyle.STABILITY shl 3) or (ButtonSizing.LargeButtonStyle.STABILITY shl 6) or (changed shl 9 and 7168),
            240
        )
        TextStyleKt.drawSpacer(composer2, 0)
        // Closes the column's content groups, its node and its outer groups in reverse order of
        // opening.
        composer2.endReplaceableGroup()
        composer2.endReplaceableGroup()
        composer2.endNode()
        composer2.endReplaceableGroup()
        composer2.endReplaceableGroup()
        // When a scope is returned, it re-invokes this function with changed or 1. modifierFinal
        // is already defaulted, while flags still carries bit 4.
        val scope = composer2.endRestartGroup()
        if (scope != null) {
            val modifierFinal = modifier2
            scope.updateScope { composer3: Composer, _: Int ->
                RichTextDialog(onDismiss, richTextProcessor, modifierFinal, composer3, changed or 1, flags)
            }
        }
    }

    /**
     * Returns content as the text with one URL entity placed at linkText's position.
     */
    fun createRichText(content: String, linkText: String, linkUrl: String): BaseEntityMap<RangedEntity> {
        return buildRichText(content, linkText, linkUrl)
    }

    // Pairs a URL entity with the text range it covers; by default the range spans the length of text.
    private fun linkSpan(text: String, url: String, start: Int, end: Int = text.length + start): Pair<RichTextUrlEntity, Range2> {
        // The URL is wrapped in a Link inside the entity. For example, text of length 10 found at
        // 12 gives Range2(12, 22).
        return Pair(
            RichTextUrlEntity.Builder().setUrl(
                Link.LinkBuilder().setUrl(url).build()
            ).build(),
            Range2(start, end)
        )
    }

    // Builds rich text from content, linking the first occurrence of linkText to linkUrl.
    private fun buildRichText(content: String, linkText: String, linkUrl: String): BaseEntityMap<RangedEntity> {
        val builder = BaseEntityMap.Builder<RangedEntity>().setText(content)
        // mapOf with a single pair uses the URL entity as key and its Range2 as value, so exactly
        // one link is attached.
        builder.setEntities(
            mapOf(
                linkSpan(
                    linkText,
                    linkUrl,
                    StringUtils2.indexOfStringIgnoring(content, linkText)
                )
            )
        )
        return builder.build()
    }
}
