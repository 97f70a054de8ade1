/*
 * Builds button styles by pairing a size style with a highlight (Filled, Outlined or Text) and a
 * color scheme: primary builders use HighContrastColorScheme, secondary LightColorScheme, tertiary
 * DarkColorScheme, and default DefaultColorScheme. styleForResId reads a style-id table that
 * StylesInitializer fills from these builders. Some builders are aliases, so different style ids
 * can resolve to equal styles.
 */
package unnamed

/**
 * The table is built by StylesInitializer on first access and then reused; Kotlin's default lazy
 * mode synchronizes, so concurrent first calls build it only once.
 */
private val stylesCache by lazy(StylesInitializer)

private fun stylesMap() = stylesCache

/**
 * An id absent from the table falls back to a medium filled button on DefaultColorScheme, so this
 * never returns null.
 */
fun styleForResId(styleResId: Int) = stylesMap()[styleResId]
  ?: ButtonSizeStyle(
    sizeStyle = MediumButtonStyle(),
    appearance = ButtonAppearance(
      highlightStyle = HighlightStyle.Filled,
      colorScheme = DefaultColorScheme
    )
  )

/**
 * Gives the same result as outlinedDefault: an outlined highlight on DefaultColorScheme.
 */
internal fun defaultStyle(buttonSizeStyle: ButtonStyle) =
  ButtonSizeStyle(
    sizeStyle = buttonSizeStyle,
    appearance = ButtonAppearance(
      highlightStyle = HighlightStyle.Outlined,
      colorScheme = DefaultColorScheme
    )
  )

internal fun filledPrimary(buttonSizeStyle: ButtonStyle) =
  ButtonSizeStyle(
    sizeStyle = buttonSizeStyle,
    appearance = ButtonAppearance(
      highlightStyle = HighlightStyle.Filled,
      colorScheme = HighContrastColorScheme
    )
  )

internal fun outlinedPrimary(buttonSizeStyle: ButtonStyle) =
  ButtonSizeStyle(
    sizeStyle = buttonSizeStyle,
    appearance = ButtonAppearance(
      highlightStyle = HighlightStyle.Outlined,
      colorScheme = HighContrastColorScheme
    )
  )

internal fun textPrimary(buttonSizeStyle: ButtonStyle) =
  ButtonSizeStyle(
    sizeStyle = buttonSizeStyle,
    appearance = ButtonAppearance(
      highlightStyle = HighlightStyle.Text,
      colorScheme = HighContrastColorScheme
    )
  )

internal fun filledSecondary(buttonSizeStyle: ButtonStyle) =
  ButtonSizeStyle(
    sizeStyle = buttonSizeStyle,
    appearance = ButtonAppearance(
      highlightStyle = HighlightStyle.Filled,
      colorScheme = LightColorScheme
    )
  )

internal fun outlinedSecondary(buttonSizeStyle: ButtonStyle) =
  ButtonSizeStyle(
    sizeStyle = buttonSizeStyle,
    appearance = ButtonAppearance(
      highlightStyle = HighlightStyle.Outlined,
      colorScheme = LightColorScheme
    )
  )

internal fun textSecondary(buttonSizeStyle: ButtonStyle) =
  ButtonSizeStyle(
    sizeStyle = buttonSizeStyle,
    appearance = ButtonAppearance(
      highlightStyle = HighlightStyle.Text,
      colorScheme = LightColorScheme
    )
  )

/**
 * Returns exactly what filledDefault returns for the same size style.
 */
internal fun filledStandard(buttonSizeStyle: ButtonStyle) = filledDefault(buttonSizeStyle)

internal fun outlinedTertiary(buttonSizeStyle: ButtonStyle) =
  ButtonSizeStyle(
    sizeStyle = buttonSizeStyle,
    appearance = ButtonAppearance(
      highlightStyle = HighlightStyle.Outlined,
      colorScheme = DarkColorScheme
    )
  )

internal fun filledDefault(buttonSizeStyle: ButtonStyle) =
  ButtonSizeStyle(
    sizeStyle = buttonSizeStyle,
    appearance = ButtonAppearance(
      highlightStyle = HighlightStyle.Filled,
      colorScheme = DefaultColorScheme
    )
  )

internal fun outlinedDefault(buttonSizeStyle: ButtonStyle) =
  ButtonSizeStyle(
    sizeStyle = buttonSizeStyle,
    appearance = ButtonAppearance(
      highlightStyle = HighlightStyle.Outlined,
      colorScheme = DefaultColorScheme
    )
  )

internal fun textDefault(buttonSizeStyle: ButtonStyle) =
  ButtonSizeStyle(
    sizeStyle = buttonSizeStyle,
    appearance = ButtonAppearance(
      highlightStyle = HighlightStyle.Text,
      colorScheme = DefaultColorScheme
    )
  )

/**
 * Returns exactly what outlinedDefault returns for the same size style.
 */
internal fun outlinedShortcut(style: ButtonStyle) = outlinedDefault(style)
