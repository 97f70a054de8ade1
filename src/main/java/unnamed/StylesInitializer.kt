/*
 * Supplies the style-id to button-style table that ButtonStyles loads lazily; the object is itself
 * the initializer function passed to lazy. Each entry pairs a size class (xlarge, large, medium,
 * small, xsmall, or the fill-width spacer) with one of the ButtonStyles builders. styleForResId
 * falls back to a medium filled default button for any id not listed here, so an id missing from
 * this table still yields a style instead of null.
 */
package unnamed

/**
 * Implementing () -> Map lets this object be handed straight to lazy, which calls invoke only on
 * the first read of its property.
 */
internal object StylesInitializer : () -> Map<Int, ButtonSizeStyle> {

  /**
   * Every call builds a new map with new style objects; the caching lives in the lazy property
   * that calls it, not here.
   */
  override fun invoke(): Map<Int, ButtonSizeStyle> {
    // If a key appeared twice, mapOf would keep the later pair. Several ids map to equal styles:
    // button_large_default and button_large_standard both use defaultStyle, outlinedShortcut gives
    // the same result as outlinedDefault, and filledStandard gives the same result as
    // filledDefault. The fill-width entry is the only one not built through a builder; it pairs a
    // filled highlight with TranslucentColorScheme.Inner. For the small size,
    // button_small_tertiary and button_small_outlined_tertiary are both built with
    // outlinedTertiary.
    return mapOf(
      R.style.button_fill_width to ButtonSizeStyle(
        sizeStyle = FillWidthSpacer(),
        appearance = ButtonAppearance(
          highlightStyle = HighlightStyle.Filled,
          colorScheme = TranslucentColorScheme.Inner
        )
      ),
      R.style.button_xlarge_filled_primary to filledPrimary(XLargeButtonStyle()),
      R.style.button_xlarge_outlined_primary to outlinedPrimary(XLargeButtonStyle()),
      R.style.button_xlarge_outlined_secondary to outlinedSecondary(XLargeButtonStyle()),
      R.style.button_xlarge_outlined_tertiary to outlinedTertiary(XLargeButtonStyle()),
      R.style.button_xlarge_text_primary to textPrimary(XLargeButtonStyle()),
      R.style.button_xlarge_text_default to textDefault(XLargeButtonStyle()),
      R.style.button_xlarge_text_secondary to textSecondary(XLargeButtonStyle()),
      R.style.button_xlarge_filled_secondary to filledSecondary(XLargeButtonStyle()),
      R.style.button_xlarge_filled_default to filledDefault(XLargeButtonStyle()),
      R.style.button_xlarge_outlined_default to outlinedDefault(XLargeButtonStyle()),
      R.style.button_large_filled_primary to filledPrimary(LargeButtonStyle()),
      R.style.button_large_outlined_primary to outlinedPrimary(LargeButtonStyle()),
      R.style.button_large_text_primary to textPrimary(LargeButtonStyle()),
      R.style.button_large_outlined_secondary to outlinedSecondary(LargeButtonStyle()),
      R.style.button_large_text_secondary to textSecondary(LargeButtonStyle()),
      R.style.button_large_filled_secondary to filledSecondary(LargeButtonStyle()),
      R.style.button_large_default to defaultStyle(LargeButtonStyle()),
      R.style.button_large_outlined_tertiary to outlinedTertiary(LargeButtonStyle()),
      R.style.button_large_filled_default to filledDefault(LargeButtonStyle()),
      R.style.button_large_outlined_default to outlinedDefault(LargeButtonStyle()),
      R.style.button_large_text_default to textDefault(LargeButtonStyle()),
      R.style.button_large_outlined_shortcut to outlinedShortcut(LargeButtonStyle()),
      R.style.button_medium_filled_primary to filledPrimary(MediumButtonStyle()),
      R.style.button_medium_outlined_primary to outlinedPrimary(MediumButtonStyle()),
      R.style.button_medium_text_primary to textPrimary(MediumButtonStyle()),
      R.style.button_medium_outlined_tertiary to outlinedTertiary(MediumButtonStyle()),
      R.style.button_medium_outlined_shortcut to outlinedShortcut(MediumButtonStyle()),
      R.style.button_medium_outlined_secondary to outlinedSecondary(MediumButtonStyle()),
      R.style.button_medium_filled_default to filledDefault(MediumButtonStyle()),
      R.style.button_medium_outlined_default to outlinedDefault(MediumButtonStyle()),
      R.style.button_medium_text_default to textDefault(MediumButtonStyle()),
      R.style.button_small_default to defaultStyle(SmallButtonStyle()),
      R.style.button_small_tertiary to outlinedTertiary(SmallButtonStyle()),
      R.style.button_small_outlined_shortcut to outlinedShortcut(SmallButtonStyle()),
      R.style.button_small_filled_primary to filledPrimary(SmallButtonStyle()),
      R.style.button_small_outlined_primary to outlinedPrimary(SmallButtonStyle()),
      R.style.button_small_text_primary to textPrimary(SmallButtonStyle()),
      R.style.button_small_outlined_tertiary to outlinedTertiary(SmallButtonStyle()),
      R.style.button_small_filled_default to filledDefault(SmallButtonStyle()),
      R.style.button_small_outlined_default to outlinedDefault(SmallButtonStyle()),
      R.style.button_small_text_default to textDefault(SmallButtonStyle()),
      R.style.button_xsmall_outlined_tertiary to outlinedTertiary(XSmallButtonStyle()),
      R.style.button_xsmall_filled_primary to filledPrimary(XSmallButtonStyle()),
      R.style.button_xsmall_outlined_primary to outlinedPrimary(XSmallButtonStyle()),
      R.style.button_xsmall_text_primary to textPrimary(XSmallButtonStyle()),
      R.style.button_xsmall_filled_default to filledDefault(XSmallButtonStyle()),
      R.style.button_xsmall_outlined_default to outlinedDefault(XSmallButtonStyle()),
      R.style.button_xsmall_text_default to textDefault(XSmallButtonStyle()),
      R.style.button_large_filled_standard to filledStandard(LargeButtonStyle()),
      R.style.button_large_standard to defaultStyle(LargeButtonStyle())
    )
  }
}
