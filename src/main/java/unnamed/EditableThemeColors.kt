package unnamed

/**
 * [EditableThemeColors] is a class that represents an editable [ThemeColors] instance.
 * It may be used for editing theme colors and generating new ones via [toPalette].
 */
class EditableThemeColors(private val themeColors: ThemeColors) : ThemeColorsReader {
    /**
     * Only primary and onPrimary are mutable. Every other color keeps the value of the wrapped
     * instance.
     */
    override var primary: Long = themeColors.primary
    override val primaryText: Long = themeColors.primaryText
    override val secondaryText: Long = themeColors.secondaryText
    override val tertiary: Long = themeColors.tertiary
    override var onPrimary: Long = themeColors.onPrimary
    override val link: Long = themeColors.link
    override val divider: Long = themeColors.divider
    override val cellBackground: Long = themeColors.cellBackground
    override val cellBackgroundTranslucent: Long = themeColors.cellBackgroundTranslucent
    override val highlightBackground: Long = themeColors.highlightBackground
    val unread: Long = themeColors.unread
    override val appBackground: Long = themeColors.appBackground
    override val border: Long = themeColors.border
    val themeVariant: ThemeVariant = themeColors.themeVariant

    /** Converts this instance into a [ThemeColors]. */
    fun toPalette() = themeColors.copy(primary, primaryText, secondaryText, tertiary,
            onPrimary, link, divider, cellBackground, cellBackgroundTranslucent, highlightBackground,
            unread, appBackground, border)
}
